/*
 * Handles BLE connection events for one device on behalf of the current-session fragment. A
 * successful connect passes the device to the fragment's writeCommand. A failed connect or a
 * disconnect clears hasBleConnecting, hides the loading layout and shows the back button again.
 * Each of these three events also shows a toast.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import timber.log.Timber

/**
 * Holds the app's Device alongside the library's BleDevice, so the success path can pass both to
 * writeCommand.
 */
class ConnectCallback (private val device: Device, private val fragment: CurrentSessionAccessFragment): BleGattCallback() {
    override fun onStartConnect() {
        Timber.e("onStartConnect device = ${device.deviceName}")
        fragment.toast("Device onStartConnect")

    }

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
        Timber.e("onConnectFail bleDevice = $bleDevice")
        // Resetting hasBleConnecting and the loading views returns the screen to its idle state
        // after a failed attempt.
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.visibility = View.GONE
        fragment.binding.toolbarBack.visibility = View.VISIBLE
        fragment.toast("Device onConnectFail")

    }

    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
        Timber.e("onConnectSuccess bleDevice = $bleDevice")
        // The write starts only here, after the GATT link is up, and the toast is shown after the
        // write call.
        fragment.writeCommand(bleDevice, device)
        fragment.toast("Device onConnectSuccess")

    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        bleDevice: BleDevice,
        gatt: BluetoothGatt,
        status: Int
    ) {
        Timber.e("onDisConnected bleDevice = " + bleDevice.mac)
        Timber.e("onDisConnected gatt = " + gatt.device.address)

        // Disconnecting a GATT needs BLUETOOTH_CONNECT on newer Android. If it is not granted,
        // the flag and the loading UI are reset and this returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ActivityCompat.checkSelfPermission(
                fragment.requireActivity(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            fragment.hasBleConnecting = false
            fragment.binding.loadingLayout.visibility = View.GONE
            fragment.binding.toolbarBack.visibility = View.VISIBLE
            return
        }

        Timber.e("gatt.device.address = " + gatt.device.address)
        Timber.e("bleDevice.mac = " + bleDevice.mac)
        // The comparison result is not used; the connection is closed either way
        gatt.device.address == bleDevice.mac
        // Disconnect is called on the GATT passed to this callback. After that, the same reset as
        // a failed connect runs, followed by a toast.
        gatt.disconnect()
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.visibility = View.GONE
        fragment.binding.toolbarBack.visibility = View.VISIBLE
        fragment.toast("Device Disconnected")
    }
}
