package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.find

import androidx.recyclerview.widget.DiffUtil

import au.com.evvilin.syrenix.core.data.datasource.model.CustomRoute

class ItemDiffCallback : DiffUtil.ItemCallback<CustomRoute>() {
    override fun areItemsTheSame(oldItem: CustomRoute, newItem: CustomRoute): Boolean {
        // Route steps have no id; a step is the same one when it starts at the same point.
        return oldItem.point == newItem.point
    }

    override fun areContentsTheSame(oldItem: CustomRoute, newItem: CustomRoute): Boolean {
        return oldItem == newItem
    }
}
