/*
 * Handles FastBle connection events for one Device on behalf of the ticket fragment. A successful
 * connection passes the BleDevice and Device to the fragment's writeCommand. A failed connection
 * or a disconnect clears hasBleConnecting, hides the loading layout and shows the back button
 * again, so the screen leaves its connecting state. Every callback also shows a toast.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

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

class ConnectGattCallback(
    private val device: Device,
    private val fragment: CurrentAccessTicketFragment
) : BleGattCallback() {
    override fun onStartConnect() {
        Timber.e("onStartConnect device = ${device.deviceName}")
        // The name comes through OnStartConnectDeviceName and may be null, which string
        // interpolation prints as "null".
        fragment.toast("Device onStartConnect + ${OnStartConnectDeviceName(device).invoke()}")
    }

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
        Timber.e("onConnectFail bleDevice = $bleDevice")
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.visibility = View.GONE
        fragment.binding.toolbarBack.visibility = View.VISIBLE
        fragment.toast("Device onConnectFail")
    }

    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
        Timber.e("onConnectSuccess bleDevice = $bleDevice")
        // The command is written only once the GATT connection is up. The fragment gets both the
        // scanned BleDevice and the app's own Device model.
        fragment.writeCommand(bleDevice, device)
        fragment.toast("Device onConnectSuccess")
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        bleDevice: BleDevice,
        gatt: BluetoothGatt,
        status: Int
    ) {
        Timber.e("onDisConnected bleDevice = ${bleDevice.mac}")
        Timber.e("onDisConnected gatt = ${gatt.device.address}")
        // The GATT is disconnected only when BLUETOOTH_CONNECT is granted or not required; the
        // screen is reset either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                fragment.requireActivity(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            gatt.disconnect()
        }
        Timber.e("gatt.device.address = ${gatt.device.address}")
        Timber.e("bleDevice.mac = ${bleDevice.mac}")
        gatt.device.address == bleDevice.mac
        // This is the same reset as in onConnectFail, so both ways an attempt can end leave the
        // screen in one state.
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.visibility = View.GONE
        fragment.binding.toolbarBack.visibility = View.VISIBLE
        fragment.toast("Device Disconnected")
    }
}
