/*
 * Supplies the CreationExtras for creating a ViewModel. An explicit producer wins; otherwise the
 * lazily resolved owner's default extras are used if it has a default factory; otherwise the
 * result is CreationExtras.Empty.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class UserDetailsFragmentCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
