/*
 * Follows the same connection flow as PayReservationAccessFragmentConnectCallback, with two
 * additions. It shows the toolbar back button again when a connect fails or the device
 * disconnects. On a failed connect it also shows a try-again dialog saying the gate could not be
 * opened. The Device record gives the friendly name for the start toast and, on success, is passed
 * with the connected BleDevice to writeCommand. Like the plain callback, it writes to the
 * fragment's hasBleConnecting flag and binding, so the view must be bound when events arrive.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.core.presentation.dialog
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import timber.log.Timber

class PayReservationAccessFragmentConnectCallbackWithDialog(
    private val device: Device,
    private val fragment: PayReservationAccessFragment,
) : BleGattCallback() {
    override fun onStartConnect() {
        Timber.e("onStartConnect device = ${device.deviceFriendlyName}")
        // A null friendly name shows as the text "null", because Kotlin string templates render
        // null that way.
        fragment.toast("Device onStartConnect = ${PayReservationAccessFragmentOnStartConnectLambda(device).invoke()}")
    }

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
        Timber.e("onConnectFail bleDevice = $bleDevice")
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.isVisible = false
        // The back button is made visible on every path that ends the attempt, so the user can
        // leave the screen once it stops.
        fragment.binding.toolbarBack.isVisible = true
        // The dialog uses the try-again string as its title and the unable-to-open-gate string as
        // its message.
        fragment.dialog(fragment.getString(R.string.try_again), fragment.getString(R.string.unable_to_open_gate_please_try_again))
        fragment.toast("Device onConnectFail")
    }

    override fun onConnectSuccess(
        bleDevice: BleDevice,
        gatt: BluetoothGatt,
        status: Int,
    ) {
        Timber.e("onConnectSuccess bleDevice = $bleDevice")
        // Here the command is written before the success toast, which is the reverse of the plain
        // callback's order.
        fragment.writeCommand(bleDevice, device)
        fragment.toast("Device onConnectSuccess")
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        bleDevice: BleDevice,
        gatt: BluetoothGatt,
        status: Int,
    ) {
        Timber.e("onDisConnected bleDevice = ${bleDevice.mac}")
        Timber.e("onDisConnected gatt = ${gatt.device.address}")

        // Unlike the plain callback, this permission check has no Android version guard around it.
        if (ActivityCompat.checkSelfPermission(
                fragment.requireActivity(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission, the gatt is left as it is, but the loader, connecting flag
            // and back button are still reset.
            fragment.hasBleConnecting = false
            fragment.binding.loadingLayout.isVisible = false
            fragment.binding.toolbarBack.isVisible = true
            return
        }
        Timber.e("gatt.device.address = ${gatt.device.address}")
        Timber.e("bleDevice.mac = ${bleDevice.mac}")

        // The link is closed explicitly before the flag, loader and back button are restored.
        gatt.disconnect()
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.isVisible = false
        fragment.binding.toolbarBack.isVisible = true
        fragment.toast("Device Disconnected")
    }
}
