/*
 * Publicly exposes a lambda returning the host activity's default view model factory, looked up
 * lazily on each call.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public val Fragment.activityViewModelFactory2: () -> ViewModelProvider.Factory
    get() = { requireActivity().defaultViewModelProviderFactory }
