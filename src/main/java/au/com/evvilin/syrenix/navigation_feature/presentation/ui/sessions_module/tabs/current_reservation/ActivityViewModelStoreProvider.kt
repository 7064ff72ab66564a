package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the hosting activity, so that view models
 * are shared with the activity instead of being scoped to the fragment.
 */
internal val Fragment.activityViewModelStore: () -> ViewModelStore
    get() = { requireActivity().viewModelStore }
