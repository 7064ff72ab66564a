/*
 * Public lambda yielding the host activity's view model store, read through requireActivity on
 * each call.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public val Fragment.activityViewModelStore2: () -> ViewModelStore
    get() = { requireActivity().viewModelStore }
