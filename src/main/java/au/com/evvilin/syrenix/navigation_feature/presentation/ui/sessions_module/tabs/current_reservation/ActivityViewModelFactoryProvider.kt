/*
 * Each access gives a lambda that reads the host activity's default view model factory only when
 * called.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal val Fragment.activityViewModelFactory: () -> ViewModelProvider.Factory
    get() = { requireActivity().defaultViewModelProviderFactory }
