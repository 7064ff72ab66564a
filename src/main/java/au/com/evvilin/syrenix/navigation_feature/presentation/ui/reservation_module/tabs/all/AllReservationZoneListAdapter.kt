/*
 * Shows zones as a diffed RecyclerView list of row_zone rows and passes the tap listener to each
 * holder. A refresh whose payload is true rebinds only the gate status, not the whole row.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.databinding.RowZoneBinding

class AllReservationZoneListAdapter(listener: Function1<FindZoneResponse, Unit>) :
    ListAdapter<FindZoneResponse, ItemViewHolder>(ItemDiffCallback()) {

    private val listener: Function1<FindZoneResponse, Unit> = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RowZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * With no payload the base method falls back to the two-argument onBindViewHolder, a full
     * bind. A non-empty list whose first payload is not true changes nothing.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A payload of true marks a gate status refresh
            if (payloads[0] == true) {
                val item = getItem(position)
                // A zone without an id leaves the row untouched.
                item.zone?.id?.let { id ->
                    holder.bindGateStatus(id)
                }

            }

        }
    }

}
