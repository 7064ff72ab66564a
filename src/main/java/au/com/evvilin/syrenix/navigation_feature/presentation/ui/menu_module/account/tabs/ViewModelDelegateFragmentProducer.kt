package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.fragment.app.Fragment

/**
 * Returns the [androidx.fragment.app.Fragment] that owns the ViewModel store.
 *
 * Used as the `ownerProducer` component of [androidx.fragment.app.FragmentViewModelLazyKt.viewModels].
 */
class ViewModelDelegateFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    /** Returns the owning [androidx.fragment.app.Fragment]. */
    override fun invoke(): Fragment {
        // The same fragment instance is returned on every call, so the ViewModel is scoped to this
        // fragment.
        return fragment
    }
}
