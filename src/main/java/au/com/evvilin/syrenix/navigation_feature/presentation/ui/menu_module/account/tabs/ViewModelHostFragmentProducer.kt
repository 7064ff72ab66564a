package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.fragment.app.Fragment

/**
 * Returns the [androidx.fragment.app.Fragment] that owns the ViewModel store.
 *
 * Used as the `ownerProducer` component of [androidx.fragment.app.FragmentViewModelLazyKt.viewModels].
 * The returned Fragment becomes the owner/scope for the resolved ViewModel.
 */
class ViewModelHostFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    /** Returns the owning [androidx.fragment.app.Fragment] used to scope ViewModel lifecycle. */
    override fun invoke() = fragment
}
