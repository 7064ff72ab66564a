/*
 * Handles Bluetooth connection events for one gate during pay access. A successful connect passes
 * the connected BleDevice and its Device record to the fragment's writeCommand. A failed connect
 * or a disconnect clears the fragment's hasBleConnecting flag and hides its loading layout. The
 * callback writes to that flag and to the fragment's binding, so events must arrive while the
 * fragment's view is bound. A toast reports each stage.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import timber.log.Timber

class PayReservationAccessFragmentConnectCallback(
    private val bleDevice: BleDevice,
    private val fragment: PayReservationAccessFragment,
    private val device: Device,
) : BleGattCallback() {
    override fun onStartConnect() {
        Timber.e("onStartConnect bleDevice = $bleDevice")
        fragment.toast("Device onStartConnect")
    }

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
        Timber.e("onConnectFail bleDevice = $bleDevice")
        // The shared connecting flag is reset and the loader hidden, so the screen stops showing a
        // connection in progress.
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.isVisible = false
        fragment.toast("Device onConnectFail")
    }

    override fun onConnectSuccess(
        bleDevice: BleDevice,
        gatt: BluetoothGatt,
        status: Int,
    ) {
        Timber.e("onConnectSuccess bleDevice = $bleDevice")
        fragment.toast("Device onConnectSuccess")
        // The command is written only once the link is up, using the BleDevice passed to this
        // callback rather than the one from the constructor.
        fragment.writeCommand(bleDevice, device)
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        bleDevice: BleDevice,
        gatt: BluetoothGatt,
        status: Int,
    ) {
        Timber.e("onDisConnected bleDevice = ${bleDevice.mac}")
        Timber.e("onDisConnected gatt = ${gatt.device.address}")

        // From Android 12 (API 31) on, BLUETOOTH_CONNECT is a runtime permission. If it is
        // missing, this returns before the gatt is disconnected and before the flag and loader are
        // reset. On older versions the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                fragment.requireActivity(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        Timber.e("gatt.device.address = ${gatt.device.address}")
        Timber.e("bleDevice.mac = ${bleDevice.mac}")

        // The link is closed explicitly, and then the fragment is put back in its idle state.
        gatt.disconnect()
        fragment.hasBleConnecting = false
        fragment.binding.loadingLayout.isVisible = false
        fragment.toast("Device Disconnected")
    }
}
