package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.recyclerview.widget.DiffUtil

import au.com.evvilin.syrenix.core.data.datasource.model.Device

class ItemDiffCallback : DiffUtil.ItemCallback<Device>() {

    public override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean {
        // Gates match by deviceRef, so two gates with null refs count as the same row.
        return oldItem.deviceRef == newItem.deviceRef
    }

    public override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean {
        return oldItem == newItem
    }

    public override fun getChangePayload(oldItem: Device, newItem: Device): Any? {
        // Only a change of selection alone is sent as a payload, so the row just changes its
        // highlight.
        return if (oldItem.isGateSelected != newItem.isGateSelected &&
            oldItem.copy(isGateSelected = newItem.isGateSelected) == newItem
        ) newItem.isGateSelected else null
    }
}
