/*
 * Handles the result of a Bluetooth write to a device. On both success and failure it drops the
 * connection and clears the fragment's connecting flag. Success then moves on to the ticket
 * request, while failure hides the loading view and shows the error.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.view.View
import android.widget.Toast
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

class PayReservationWriteCallback (

    private val bleDevice: BleDevice,
    private val fragment: PayReservationAccessFragment

): BleWriteCallback() {

    override fun onWriteSuccess(
        current: Int,
        total: Int,
        justWrite: ByteArray
    ) {
        if(BleManager.getInstance().isConnected(bleDevice))
            BleManager.getInstance().disconnect(bleDevice)
        BleManager.getInstance().disconnectAllDevice()

        fragment.hasBleConnecting = false
        // Keeps the ticket request from starting a second time while one is already under way.
        if (fragment.isStartingTicketApi == false)
            fragment.startTicketApi()

        fragment.toast("Write Success")
    }

    override fun onWriteFailure(exception: BleException) {
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.visibility = View.GONE
        if (BleManager.getInstance().isConnected(bleDevice))
            BleManager.getInstance().disconnect(bleDevice)
        BleManager.getInstance().disconnectAllDevice()
        // Shows the exception text as a long toast before the short fixed message.
        Toast.makeText(
            fragment.requireActivity(),
            exception.toString(),
            Toast.LENGTH_LONG
        ).show()
        fragment.toast("Write Error")
    }
}
