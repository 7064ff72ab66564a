/*
 * Turns saved favourite ids into full zone records by looking each one up in listOfZones, which
 * the zone-list observer fills. It then stores the result in listOfFavZoneResponse and gives it to
 * the adapter. If listOfZones is still empty when favourites arrive, the list shown is empty.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.presentation.dialog
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun FavouriteReservationFragment.observeFavoriteReservationZones() {
    zonesViewModel.eventFavoriteReservationZonesFlow.collectLatest { event: UiEvent ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                binding.favoriteListSwipe.isRefreshing = false
                (event as? UiEvent.ErrorDialog)?.let { dialog ->
                    dialog.body?.let { dialog(dialog.header, it) }
                }
            }

            is UiEvent.GetFavoriteReservationZones -> {
                binding.favoriteListSwipe.isRefreshing = false
                Timber.e("UiEvent.FavoriteZones = ${event.favoriteReservationZonesZones}")
                // Reset first, so an event can never leave the previous favourites in place.
                listOfFavZoneResponse = ArrayList()
                val list = ArrayList<FindZoneResponse>()
                if (!event.favoriteReservationZonesZones.isEmpty()) {
                    for (i in event.favoriteReservationZonesZones.indices) {
                        Timber.d("id = %d", event.favoriteReservationZonesZones[i].id)
                        Timber.d("getZoneId = %s", event.favoriteReservationZonesZones[i].zoneId)
                        Timber.d("getStreetName = %s", event.favoriteReservationZonesZones[i].streetName)
                        Timber.d("getZoneReference = %s", event.favoriteReservationZonesZones[i].zoneReference)
                        Timber.d("getCarparkImage = %s", event.favoriteReservationZonesZones[i].carparkImage)
                        val zoneList = listOfZones

                        // Keep the zones whose id matches the saved favourite
                        for (j in 0 until zoneList.size) {
                            val zone = zoneList[j].zone
                            // Zones with a null zone or a null id are skipped and never match.
                            if (zone != null) {
                                val id = zone.id
                                if (id != null && id == event.favoriteReservationZonesZones[i].id) {
                                    list.add(zoneList[j])
                                }
                            }
                        }
                    }

                    listOfFavZoneResponse = list
                    favoriteZoneListAdapter.submitList(list)
                } else {
                    // An empty event still submits an empty list, which clears what the adapter
                    // showed before.
                    listOfFavZoneResponse = emptyList()
                    favoriteZoneListAdapter.submitList(list)
                }
            }

            else -> {}
        }
    }
}
