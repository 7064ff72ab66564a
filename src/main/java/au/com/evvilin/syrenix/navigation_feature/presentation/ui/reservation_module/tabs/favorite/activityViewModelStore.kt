/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive this fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal fun Fragment.activityViewModelStore(): ViewModelStore {
    return requireActivity().viewModelStore
}
