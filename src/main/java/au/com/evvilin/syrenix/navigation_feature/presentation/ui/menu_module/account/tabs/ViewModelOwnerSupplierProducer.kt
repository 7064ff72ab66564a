package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [androidx.lifecycle.ViewModelStoreOwner] supplied by [ownerProducer].
 *
 * Used as the owner source of [androidx.fragment.app.FragmentViewModelLazyKt.viewModels].
 */
class ViewModelOwnerSupplierProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /** Returns the [androidx.lifecycle.ViewModelStoreOwner] to use for ViewModel resolution. */
    override fun invoke(): ViewModelStoreOwner {
        // Delegates on every call without caching, so each call may yield a different owner.
        return ownerProducer.invoke()
    }
}
