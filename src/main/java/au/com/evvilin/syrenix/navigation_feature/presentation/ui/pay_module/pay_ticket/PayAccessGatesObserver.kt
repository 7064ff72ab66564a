/*
 * Collects the entry-gate list from the access view model with collectLatest, so a newer emission
 * cancels unfinished handling of an older one. Each list is stored on the fragment and sent to the
 * gate adapter, and the gate row is shown or hidden depending on how many gates arrived.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class PayAccessGatesObserver(private val fragment: PayAccessFragment) {

    suspend fun observe() {
        fragment.accessViewModel.payAccessGatesEntryFlow.collectLatest { items ->
            Timber.e("UiEvent.PayAccessGatesEntry")
            Timber.e("GATE COUNT" + items.size)
            fragment.mEntryDeviceList = items
            fragment.macAddressListAdapter.submitList(items)
            // A single gate is selected automatically and the gate picker is hidden
            if (fragment.mEntryDeviceList!!.size == 1) {
                val deviceRef = fragment.mEntryDeviceList!![0].deviceRef
                // When the only gate has a null deviceRef, the view model is not told about the
                // selection, but selectedDevice is still set below.
                if (deviceRef != null) {
                    fragment.accessViewModel.toggleSelectedEntryGate(deviceRef, true)
                }
                fragment.selectedDevice = fragment.mEntryDeviceList!![0]
                Timber.e("Selected Device = " + fragment.selectedDevice)
                fragment.binding.llGates.visibility = View.GONE
            } else {
                // An empty list also lands here, so the gate row stays visible with nothing to
                // pick.
                fragment.binding.llGates.visibility = View.VISIBLE
            }
        }
    }
}
