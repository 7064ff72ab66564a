/*
 * Handles the result of a BLE write for PayAccessFragment. Either way, it disconnects BLE and
 * clears the fragment's hasBleConnecting flag. On success it starts the ticket API if that has not
 * begun; on failure it hides the loading layout and shows the exception.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import android.widget.Toast
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

class PayAccessWriteCallback(
    private val bleDevice: BleDevice?, private val fragment: PayAccessFragment
) : BleWriteCallback() {

    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice)
        }
        // Runs after the targeted disconnect, so any other connected device is dropped too.
        BleManager.getInstance().disconnectAllDevice()
        fragment.hasBleConnecting = false
        // The check is against false, so startTicketApi is not called a second time while
        // isStartingTicketApi is true.
        if (fragment.isStartingTicketApi == false) {
            fragment.startTicketApi()
        }
        fragment.toast("Write Success")
    }

    override fun onWriteFailure(exception: BleException) {
        fragment.hasBleConnecting = false
        // Only the failure path hides the loading layout here.
        fragment.binding.loadingLayout.visibility = View.GONE
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice)
        }
        BleManager.getInstance().disconnectAllDevice()
        Toast.makeText(fragment.requireActivity(), exception.toString(), Toast.LENGTH_LONG).show()
        fragment.toast("Write Error")
    }
}
