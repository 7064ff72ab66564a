/*
 * Collects the exit gate list from the view model, stores it on the fragment and passes it to the
 * gate list adapter. With exactly one gate, that gate is selected in the view model when it has a
 * deviceRef, and also on the fragment, and the picker is hidden. With any other count, including
 * zero, the picker is shown.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

// exit gates list
internal class PayAccessGatesExitObserver(

    private val fragment: CurrentSessionAccessFragment

) {

    suspend operator fun invoke() {

        // gates

        fragment.accessViewModel.payAccessGatesExitFlow.collectLatest {
            Timber.e("UiEvent.payAccessGatesExitFlow")
            // A null list throws a NullPointerException here, before anything is stored.
            Timber.e("GATE COUNT" + it!!.size)
            fragment.mExitDeviceList = it
            fragment.macAddressListAdapter.submitList(it)
            if (fragment.mExitDeviceList!!.size == 1) {
                // a single gate is selected automatically and the picker is hidden
                fragment.mExitDeviceList!![0].deviceRef?.let { deviceRef ->
                    fragment.accessViewModel.toggleSelectedExitGate(
                        deviceRef,
                        true
                    )
                }
                fragment.selectedDevice = fragment.mExitDeviceList!![0]
                fragment.binding.llGates.visibility = View.GONE
            } else {
                fragment.binding.llGates.visibility = View.VISIBLE
            }
        }
    }
}
