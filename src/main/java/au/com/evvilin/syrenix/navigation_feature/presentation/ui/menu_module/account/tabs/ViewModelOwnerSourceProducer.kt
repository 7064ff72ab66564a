package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [androidx.lifecycle.ViewModelStoreOwner] to use for ViewModel store and factory
 * look-up.
 *
 * Delegates to a caller-supplied [ownerProducer] lambda.
 *
 * Constructor properties:
 * @property ownerProducer Returns the [androidx.lifecycle.ViewModelStoreOwner] to delegate to
 */
class ViewModelOwnerSourceProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Delegates to [ownerProducer] and returns the resulting [androidx.lifecycle.ViewModelStoreOwner].
     */
    override fun invoke(): ViewModelStoreOwner {
        // No caching is done here, so the owner is re-resolved on every call.
        return ownerProducer.invoke()
    }
}
