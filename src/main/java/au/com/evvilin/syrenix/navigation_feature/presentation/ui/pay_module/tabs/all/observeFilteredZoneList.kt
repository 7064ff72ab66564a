/*
 * Collects the filtered zone list and, only in all-zones mode, passes it to the adapter, stops the
 * swipe-refresh spinner and shows either the recycler or the empty state.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import android.view.View
import timber.log.Timber

internal suspend fun AllZoneFragment.observeFilteredZoneList() {
    zonesViewModel.filteredZoneListFlow.collect { list ->
        Timber.e("===== ZONE LIST HOLDER =====")

        if (isAllSelected == true) {
            allZoneListAdapter.submitList(list)

            binding.apply {
                // The spinner stops before the empty check, so it clears in both branches; in
                // nearby mode this collector leaves it running.
                allListSwipe.isRefreshing = false
                if (list.isNotEmpty()) {
                    allListRecycler.visibility = View.VISIBLE
                    allNotFound.visibility = View.GONE
                } else {
                    hideZoneList()
                }
            }
        }
    }
}
