package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [androidx.lifecycle.ViewModelStore] of the **host Activity**.
 *
 * Used as the `storeProducer` component of [androidx.fragment.app.FragmentViewModelLazyKt.activityViewModels].
 * Any [androidx.lifecycle.ViewModel] resolved through this producer is scoped to the Activity.
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /** Returns the [androidx.lifecycle.ViewModelStore] of the host Activity. */
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // may only run while it is attached.
        return fragment.requireActivity().viewModelStore
    }
}
