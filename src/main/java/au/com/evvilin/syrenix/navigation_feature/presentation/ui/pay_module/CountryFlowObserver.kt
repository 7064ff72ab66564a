/*
 * Passes each country-list event from the navigation view model to handleCountryEvent, suspending
 * while the flow is collected.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import kotlinx.coroutines.flow.collectLatest

/** Observe eventGetCountryFlow and dispatch to handleCountryEvent. */
internal suspend fun PayFragment.observeCountryFlow() {
    navigationViewModel.eventGetCountryFlow.collectLatest { event ->
        handleCountryEvent(event)
    }
}
