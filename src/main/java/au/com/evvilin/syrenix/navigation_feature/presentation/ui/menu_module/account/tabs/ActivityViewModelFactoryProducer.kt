package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the [androidx.lifecycle.ViewModelProvider.Factory] from the **host Activity**.
 *
 * Used as the `factoryProducer` component of [androidx.fragment.app.FragmentViewModelLazyKt.activityViewModels].
 * The Activity's [defaultViewModelProviderFactory] is used to construct the ViewModel.
 */
class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /** Returns the default [androidx.lifecycle.ViewModelProvider.Factory] of the host Activity. */
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached to an activity when the
        // factory is first needed.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
