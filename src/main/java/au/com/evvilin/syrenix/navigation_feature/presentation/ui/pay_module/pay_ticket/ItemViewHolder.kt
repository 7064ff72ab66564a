/*
 * Shows one gate as a list row, using an outlined background to mark the selected gate. Taps on
 * the row are passed to lockListener along with the gate from the latest bind.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.os.CountDownTimer
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.databinding.RowGatesBinding

class ItemViewHolder(
    private val binding: RowGatesBinding,
    private val lockListener: (Device) -> Unit,
    private var timer: CountDownTimer?
) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var device: Device

    /**
     * The listener is set once per holder and reads device at tap time, so a recycled row reports
     * its newly bound gate; bind must run before any tap.
     */
    init {
        binding.rowGatesHolder.setOnClickListener {
            lockListener(device)
        }
    }

    fun bind(device: Device) {
        this.device = device
        binding.gateEntryNo.text = device.deviceFriendlyName

        // Selection comes from the gate's own flag here, and the same two backgrounds are used as
        // in bindGateSelected.
        if (device.isGateSelected) {
            binding.rowGatesHolder.setBackgroundResource(R.drawable.semi_square_white_corner_transparent_inside)
        } else {
            binding.rowGatesHolder.setBackgroundResource(R.color.transparent)
        }
    }

    /**
     * Applies a selection state without rebinding the gate; both branches keep the row visible and
     * differ only in background.
     */
    fun bindGateSelected(isGateSelected: Boolean) {
        if (isGateSelected) {
            binding.rowGatesHolder.visibility = View.VISIBLE
            binding.rowGatesHolder.setBackgroundResource(R.drawable.semi_square_white_corner_transparent_inside)
        } else {
            binding.rowGatesHolder.visibility = View.VISIBLE
            binding.rowGatesHolder.setBackgroundResource(R.color.transparent)
        }
    }
}
