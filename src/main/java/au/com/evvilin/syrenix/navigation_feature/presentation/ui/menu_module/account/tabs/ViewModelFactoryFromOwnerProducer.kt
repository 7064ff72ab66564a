package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [androidx.lifecycle.ViewModelProvider.Factory] from an arbitrary owner [ownerLazy].
 *
 * Used as the `factoryProducer` component of [androidx.fragment.app.FragmentViewModelLazyKt.viewModels].
 * If the owner implements [androidx.lifecycle.HasDefaultViewModelProviderFactory] and provides a
 * non-null factory, that is used. Otherwise the [fragment]'s own [defaultViewModelProviderFactory]
 * acts as the fallback.
 *
 * Constructor properties:
 * @property fragment   Fallback source used when the owner does not supply a factory
 * @property ownerLazy  [Lazy] reference to the owner that may provide a custom factory
 */
class ViewModelFactoryFromOwnerProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /** Returns the best available [androidx.lifecycle.ViewModelProvider.Factory]. */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // The cast yields null when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        val hasFactory = owner as? HasDefaultViewModelProviderFactory
        // The property is non-null, so the fragment's factory is used only when the cast above
        // fails.
        return hasFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
