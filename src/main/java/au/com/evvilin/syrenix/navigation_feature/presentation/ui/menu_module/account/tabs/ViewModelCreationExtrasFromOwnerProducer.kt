package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [androidx.lifecycle.viewmodel.CreationExtras] from an arbitrary owner [ownerLazy].
 *
 * Used as the `extrasProducer` component of [androidx.fragment.app.FragmentViewModelLazyKt.viewModels].
 * If a custom [extrasProducer] was provided it takes priority. Otherwise, the extras are sourced
 * from the owner if it implements [androidx.lifecycle.HasDefaultViewModelProviderFactory], otherwise
 * [androidx.lifecycle.viewmodel.CreationExtras.Empty] is used.
 *
 * Constructor properties:
 * @property extrasProducer Optional custom extras factory; `null` falls through to the owner
 * @property ownerLazy      [Lazy] reference to the owner that may provide default extras
 */
class ViewModelCreationExtrasFromOwnerProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /** Returns the best available [androidx.lifecycle.viewmodel.CreationExtras]. */
    override fun invoke(): CreationExtras {
        // A custom producer wins, and then ownerLazy is never read by this call.
        return extrasProducer?.invoke() ?: run {
            // Forces initialization of the lazy owner only on this fallback path.
            val owner = ownerLazy.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
