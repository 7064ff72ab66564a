package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle

import androidx.recyclerview.widget.DiffUtil

import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle

class ItemDiffCallback : DiffUtil.ItemCallback<Vehicle>() {

    public override fun areItemsTheSame(oldItem: Vehicle, newItem: Vehicle): Boolean {
        // Rows match by vehicle id, so two vehicles with null ids count as the same row.
        return oldItem.id == newItem.id
    }

    public override fun areContentsTheSame(oldItem: Vehicle, newItem: Vehicle): Boolean {
        // Content changes rely on Vehicle equality.
        return oldItem == newItem
    }

    public override fun getChangePayload(oldItem: Vehicle, newItem: Vehicle): Any? {
        return if (oldItem.id != newItem.id) true else null
    }
}
