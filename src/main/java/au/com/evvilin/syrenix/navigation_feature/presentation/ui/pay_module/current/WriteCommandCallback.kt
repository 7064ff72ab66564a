/*
 * Reacts to the result of a BLE write on behalf of the ticket fragment. Either way it disconnects
 * this device and all others, shows the back button again and toasts the result. Success also
 * clears hasBleConnecting and calls stopTicketApi only when isStopTicketApi is false.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import android.view.View
import android.widget.Toast
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

class WriteCommandCallback(
    private val bleDevice: BleDevice,
    private val fragment: CurrentAccessTicketFragment
) :
    BleWriteCallback() {


    override fun onWriteFailure(exception: BleException) {
        // This device is disconnected only if it is still connected, before all connections are
        // cleared.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice)
        }

        BleManager.getInstance().disconnectAllDevice()

        Toast.makeText(
            fragment.requireActivity(), exception.toString(),
            Toast.LENGTH_LONG
        ).show()
        // Only the failure path hides the loading overlay here.
        fragment.binding.loadingLayout.visibility = View.GONE
        fragment.binding.toolbarBack.visibility = View.VISIBLE
        fragment.toast("Write Error")
    }

    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice)
        }

        BleManager.getInstance().disconnectAllDevice()

        fragment.hasBleConnecting = false
        if (fragment.isStopTicketApi == false) {
            fragment.stopTicketApi()
        }
        fragment.binding.toolbarBack.visibility = View.VISIBLE
        fragment.toast("Write Success")
    }
}
