/*
 * Gives a lambda for the host activity's default view model factory; requireActivity runs only
 * when it is invoked.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public val Fragment.activityViewModelFactory3: () -> ViewModelProvider.Factory
    get() = { requireActivity().defaultViewModelProviderFactory }
