package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [androidx.lifecycle.ViewModelStore] from an arbitrary [ownerLazy] source.
 *
 * Used as the `storeProducer` component of [androidx.fragment.app.FragmentViewModelLazyKt.viewModels].
 *
 * Constructor properties:
 * @property ownerLazy [Lazy] reference to the Fragment or store-owner whose store to use
 */
class ViewModelStoreFromOwnerProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /** Returns the [androidx.lifecycle.ViewModelStore] of the resolved owner. */
    override fun invoke(): ViewModelStore {
        // The first read initializes the lazy owner. Later calls reuse that same owner, and so the
        // same store.
        return ownerLazy.value.viewModelStore
    }
}
