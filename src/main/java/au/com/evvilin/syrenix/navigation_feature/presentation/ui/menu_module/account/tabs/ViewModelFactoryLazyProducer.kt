package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [androidx.lifecycle.ViewModelProvider.Factory] when the source
 * [owner][ViewModelStoreOwner] is exposed as a [Lazy] reference.
 *
 * Used as the `factoryProducer` component of [androidx.fragment.app.FragmentViewModelLazyKt.viewModels].
 * Prefers the owner's own [defaultViewModelProviderFactory] and falls back to the [fragment]'s
 * default factory only if the owner does not supply one.
 */
class ViewModelFactoryLazyProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /** Returns the best available [androidx.lifecycle.ViewModelProvider.Factory]. */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // The cast yields null for owners without a default factory.
        val hasFactory = owner as? HasDefaultViewModelProviderFactory
        // The fragment's default factory is used only when the cast fails, since the owner's
        // property is non-null.
        return hasFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
