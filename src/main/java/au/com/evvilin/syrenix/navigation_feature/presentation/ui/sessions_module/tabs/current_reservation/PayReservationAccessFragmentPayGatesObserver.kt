/*
 * Keeps the gate picker in step with the view model's entry-gate flow. Each emission replaces
 * mEntryDeviceList and the adapter's list. Because of collectLatest, handling of an older list is
 * dropped when a newer one arrives. This function suspends for as long as the flow is collected.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun PayReservationAccessFragment.observePayAccessGates() {
    accessViewModel.payAccessGatesEntryFlow.collectLatest { devices ->
        Timber.e("UiEvent.PayAccessGatesEntry")
        Timber.e("GATE COUNT" + devices.size)
        mEntryDeviceList = devices
        macAddressListAdapter.submitList(mEntryDeviceList)

        // With exactly one gate, that gate is selected in the view model (only if it has a
        // deviceRef), stored as selectedDevice, and the picker is hidden. With zero or several
        // gates, the picker is shown.
        if (mEntryDeviceList!!.size == 1) {
            val refs = mEntryDeviceList!![0].deviceRef
            refs?.let { accessViewModel.toggleSelectedEntryGate(it, true) }

            selectedDevice = mEntryDeviceList!![0]
            Timber.e("Selected Device = $selectedDevice")
            binding.llGates.isVisible = false
        } else {
            binding.llGates.isVisible = true
        }
    }
}
