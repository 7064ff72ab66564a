/*
 * Turns the saved-favourites event into the list the favourite tab shows, by matching each saved
 * favourite against the full zone list the fragment already holds. It needs fragment.listOfZones
 * filled first, as AllZoneCountryObserver does. With an empty zone list no favourite matches, and
 * the adapter gets an empty list. Errors stop the refresh spinner and show a dialog when a body is
 * present.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.presentation.dialog
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal class FavoriteZonesObserver(private val fragment: FavoriteZoneFragment) {

    suspend fun observe() {
        fragment.zonesViewModel.eventFavoriteZonesFlow.collectLatest { event ->
            when (event) {
                is UiEvent.GetFavoriteZones -> {
                    Timber.e( "UiEvent.FavoriteZones = ${event.favoriteZones}")
                    fragment.binding.favoriteListSwipe.isRefreshing = false
                    // Reset so that a later empty result never leaves stale matches from an
                    // earlier event.
                    fragment.listOfFavZoneResponse = ArrayList()
                    val tempList: ArrayList<FindZoneResponse> = ArrayList()
                    if (event.favoriteZones.isNotEmpty()) {
                        for (i in event.favoriteZones.indices) {
                            Timber.d( "id = %d", event.favoriteZones[i].id)
                            Timber.d( "getZoneId = %s", event.favoriteZones[i].zoneId)
                            Timber.d( "getStreetName = %s", event.favoriteZones[i].streetName)
                            Timber.d("getZoneReference = %s", event.favoriteZones[i].zoneReference)
                            Timber.d( "getCarparkImage = %s", event.favoriteZones[i].carparkImage)

                            // Keep every known zone whose id matches the saved favourite
                            for (j in fragment.listOfZones.indices) {

                                // Zones without an id are skipped. Matches keep favourite order,
                                // then zone order: favourites with ids 5 then 2 against zones 2,
                                // 5, 7 give zone 5, then zone 2. A repeated favourite id, or a
                                // zone listed twice, adds that zone twice.
                                if (fragment.listOfZones[j].zone?.id != null) {
                                    if (fragment.listOfZones[j].zone?.id == event.favoriteZones[i].id) {
                                        tempList.add(fragment.listOfZones[j])
                                    }
                                }
                            }
                        }
                        // The same list instance is kept on the fragment and given to the adapter.
                        fragment.listOfFavZoneResponse = tempList
                        fragment.favoriteZoneListAdapter.submitList(tempList)

                    } else {
                        // With no favourites, listOfFavZoneResponse stays the empty list set
                        // above.
                        fragment.favoriteZoneListAdapter.submitList(listOf())
                    }
                }
                is UiEvent.ErrorDialog -> {
                    Timber.e( "Error = $event.errorString")
                    fragment.binding.favoriteListSwipe.isRefreshing = false
                    event.body?.let {
                        fragment.dialog(event.header, it)
                    }
                }

                else -> {}
            }

        }
    }

}
