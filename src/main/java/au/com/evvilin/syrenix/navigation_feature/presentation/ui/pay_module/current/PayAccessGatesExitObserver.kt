/*
 * Collects exit-gate lists, stores each one on the fragment and hands it to the gate adapter. When
 * there is exactly one gate, it is selected automatically and the picker is hidden. With zero or
 * several gates, the picker stays visible so the user can choose.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import android.annotation.SuppressLint
import android.view.View
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@SuppressLint("TimberArgCount")
internal suspend fun CurrentAccessTicketFragment.observePayAccessGatesExit() {
    accessViewModel.payAccessGatesExitFlow.collectLatest { deviceList->
        Timber.e( "UiEvent.payAccessGatesExitFlow")
        Timber.e( "GATE COUNT" + deviceList.size)

        mExitDeviceList = deviceList
        macAddressListAdapter.submitList(mExitDeviceList)
        if (mExitDeviceList!!.size == 1) {
            // A single gate is selected automatically, so the gate picker is hidden
            mExitDeviceList!![0].deviceRef?.let { accessViewModel.toggleSelectedExitGate(it, true) }
            // selectedDevice is set even when deviceRef is null and the view model toggle was
            // skipped.
            selectedDevice = mExitDeviceList!![0]
            binding.llGates.visibility = View.GONE
        } else {
            binding.llGates.visibility = View.VISIBLE
        }
    }

}
