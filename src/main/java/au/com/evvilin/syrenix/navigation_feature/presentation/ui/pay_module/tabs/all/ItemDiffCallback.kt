/*
 * Tells the list differ how to compare zone rows: two rows are the same item when their zone ids
 * match, with two null ids counting as a match, and they have the same contents when the
 * FindZoneResponse objects are equal.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import androidx.recyclerview.widget.DiffUtil

import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse

class ItemDiffCallback : DiffUtil.ItemCallback<FindZoneResponse>() {


    public override fun areItemsTheSame(
        oldItem: FindZoneResponse,
        newItem: FindZoneResponse
    ): Boolean {
        return  oldItem.zone?.id == newItem.zone?.id
    }

    public override fun areContentsTheSame(
        oldItem: FindZoneResponse,
        newItem: FindZoneResponse
    ): Boolean {
        return  oldItem == newItem
    }

    public override fun getChangePayload(oldItem: FindZoneResponse, newItem: FindZoneResponse): Any? {
        // Returns true only when the zone ids differ; null makes the adapter do a full bind.
        return if (oldItem.zone?.id != newItem.zone?.id) true else null
    }


}
