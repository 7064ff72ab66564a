/*
 * Reacts to each search query from the view model, one at a time. Non-empty text is filtered
 * through the fragment's search. Empty text restores the full zone list, or shows the no-results
 * view when no zones are loaded.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import android.view.View

internal class SearchZoneObserver(private val fragment: FavoriteZoneFragment) {

     suspend fun observe() {
        fragment.zonesViewModel.eventSearchZoneFlow.collect { event ->
            if (event.isNotEmpty() || !event.equals("", ignoreCase = true) ) {
                // Every non-empty query, including one of only spaces, goes to searchZoneList.
                fragment.searchZoneList(event)
            } else {
                if (fragment.listOfZones.isNotEmpty()) {
                    fragment.favoriteZoneListAdapter.submitList(fragment.listOfZones)

                    fragment.binding.favoriteListRecycler.visibility = View.VISIBLE
                    fragment.binding.favoriteNoFound.visibility = View.GONE
                } else {
                    fragment.binding.favoriteListRecycler.visibility = View.GONE
                    fragment.binding.favoriteNoFound.visibility = View.VISIBLE
                }
            }
        }
    }

}
