/*
 * Tells DiffUtil how to match favourite zone rows: rows are the same item when their zone ids
 * match, and unchanged when the whole responses are equal.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import androidx.recyclerview.widget.DiffUtil

import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse

class ItemDiffCallback : DiffUtil.ItemCallback<FindZoneResponse>() {
    override fun areItemsTheSame(oldItem: FindZoneResponse, newItem: FindZoneResponse): Boolean {
        // Safe calls mean two responses that both lack a zone compare null to null and count as
        // the same item.
        return oldItem.zone?.id == newItem.zone?.id
    }

    override fun areContentsTheSame(oldItem: FindZoneResponse, newItem: FindZoneResponse): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: FindZoneResponse, newItem: FindZoneResponse): Any? {
        return if (oldItem.zone?.id != newItem.zone?.id) true else null
    }
}
