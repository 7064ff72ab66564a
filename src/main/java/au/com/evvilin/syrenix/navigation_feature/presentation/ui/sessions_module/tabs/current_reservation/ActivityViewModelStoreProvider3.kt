/*
 * Gives a lambda returning the host activity's view model store, looked up only when invoked.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public val Fragment.activityViewModelStore3: () -> ViewModelStore
    get() = { requireActivity().viewModelStore }
