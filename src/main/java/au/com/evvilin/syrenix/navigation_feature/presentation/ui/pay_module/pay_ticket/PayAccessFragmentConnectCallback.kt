/*
 * Handles the BLE connection lifecycle for one gate on the pay-access screen and drives the owning
 * PayAccessFragment from it. On a successful connection the command write is handed to the
 * fragment. On a failed connection or a disconnect the fragment's hasBleConnecting flag is
 * cleared, its loading overlay is hidden and its back button is shown again. All state lives on
 * the fragment, which this callback reads and writes directly.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.bluetooth.BluetoothGatt
import android.view.View
import androidx.core.app.ActivityCompat
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import timber.log.Timber

/**
 * One instance is tied to a single Device, whose friendly name is used in the start log and toast
 * and which is passed on to the command write.
 */
class PayAccessFragmentConnectCallback(
    private val device: Device,
    private val fragment: PayAccessFragment
) : BleGattCallback() {

    override fun onStartConnect() {
        Timber.e("onStartConnect device = " + device.deviceFriendlyName)
        fragment.toast("Device onStartConnect = " + device.deviceFriendlyName)
    }

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
        Timber.e("onConnectFail bleDevice = $bleDevice")
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.visibility = View.GONE
        fragment.binding.toolbarBack.visibility = View.VISIBLE
        fragment.dialog(fragment.getString(R.string.try_again), fragment.getString(R.string.unable_to_open_gate_please_try_again))
        fragment.toast("Device onConnectFail")
    }

    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
        Timber.e("onConnectSuccess bleDevice = $bleDevice")
        // Both the library's BleDevice and the app's Device are passed, so the fragment gets the
        // live connection along with the gate's own data.
        fragment.writeCommand(bleDevice, device)
        fragment.toast("Device onConnectSuccess")
    }

    override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
        Timber.e("onDisConnected bleDevice = " + bleDevice.mac)
        Timber.e("onDisConnected gatt = " + gatt.device.address)
        // A result of 0 is PERMISSION_GRANTED. Without BLUETOOTH_CONNECT none of the reset below
        // runs, and the loading overlay and connecting flag stay as they were.
        if (ActivityCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.BLUETOOTH_CONNECT") == 0) {
            Timber.e("gatt.device.address = " + gatt.device.address)
            Timber.e("bleDevice.mac = " + bleDevice.mac)
            gatt.device.address == bleDevice.mac
            gatt.disconnect()
            fragment.hasBleConnecting = false
            fragment.binding.loadingLayout.visibility = View.GONE
            fragment.binding.toolbarBack.visibility = View.VISIBLE
            fragment.toast("Device Disconnected")
        }
    }
}
