package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the country events of the navigation view model for [UserDetailsFragment].
 * [collectLatest] cancels the handling of an earlier event when a newer one arrives.
 */
class EventGetCountryCollector(private val fragment: UserDetailsFragment) {

    suspend fun collect() {
        // Suspends until the flow completes or the calling coroutine is cancelled, so call it from
        // its own coroutine.
        fragment.navigationViewModel.eventGetCountryFlow.collectLatest {
            EventGetCountryAction(fragment)(it)
        }
    }
}
