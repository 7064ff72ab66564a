/*
 * Handles favorite-zone events for the pay screen. An error event shows a dialog only when it
 * carries a body, and a favorites event rebuilds listOfFavZoneResponse by matching each saved
 * favorite's id against the zones already held in mAllZoneList.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import timber.log.Timber

internal fun PayFragment.onFavoriteZonesEvent(event: UiEvent) {
    when (event) {
        is UiEvent.ErrorDialog -> {
            Timber.e("Error = $event.errorString")
            // With a null body nothing is shown and the error is only logged.
            event.body?.let {
                dialog(event.header, it)
            }
        }
        is UiEvent.GetFavoriteZones -> {
            Timber.e("UiEvent.FavoriteZones = " + event.favoriteZones)
            listOfFavZoneResponse = ArrayList()
            val tmpList = arrayListOf<FindZoneResponse>()

            if (event.favoriteZones.isNotEmpty()) {
                // The result follows favorites order, then mAllZoneList order. A favorite matching
                // two zones adds both, and a repeated favorite id adds its zone twice.
                // mAllZoneList must be non-null here, or the !! throws.
                for (i in 0 until event.favoriteZones.size) {
                    Timber.d("id = %d", event.favoriteZones[i].id)
                    Timber.d("getZoneId = %s", event.favoriteZones[i].zoneId)
                    Timber.d("getStreetName = %s", event.favoriteZones[i].streetName)
                    Timber.d("getZoneReference = %s", event.favoriteZones[i].zoneReference)
                    Timber.d("getCarparkImage = %s", event.favoriteZones[i].carparkImage)

                    // Keep every known zone whose id matches this saved favorite
                    for (j in (mAllZoneList!!.indices).first..(mAllZoneList!!.indices).last) {

                        // Entries with no zone or no zone id never match.
                        mAllZoneList!![j].zone?.id?.let {
                            if (it == event.favoriteZones[i].id) {
                                tmpList.add(mAllZoneList!![j])
                            }
                        }
                    }

                }

                listOfFavZoneResponse = tmpList

            } else {
                listOfFavZoneResponse = emptyList<FindZoneResponse>()

            }
        }
        else -> {}
    }
}
