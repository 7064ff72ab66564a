/*
 * Feeds each favorite-zone event to onFavoriteZonesEvent; suspends until the flow completes or is
 * cancelled.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PayFragment.observeFavoriteZones() {
    zonesViewModel.eventFavoriteZonesFlow.collectLatest { event ->
        onFavoriteZonesEvent(event)
    }
}
