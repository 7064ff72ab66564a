/*
 * Tells DiffUtil how to compare zone search results. Identity is the zone id and content is full
 * equality. A payload of true is returned only when the ids differ.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import androidx.recyclerview.widget.DiffUtil
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse

/**
 * diff callback for model
 */
class ItemDiffCallback : DiffUtil.ItemCallback<FindZoneResponse>() {
    override fun areItemsTheSame(oldItem: FindZoneResponse, newItem: FindZoneResponse): Boolean {
        // Responses whose zone is null, or whose zone ids are both null, count as the same item.
        return oldItem.zone?.id == newItem.zone?.id
    }

    override fun areContentsTheSame(oldItem: FindZoneResponse, newItem: FindZoneResponse): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: FindZoneResponse, newItem: FindZoneResponse): Any? {
        return if (oldItem.zone?.id != newItem.zone?.id) {
            true
        } else {
            null
        }
    }
}
