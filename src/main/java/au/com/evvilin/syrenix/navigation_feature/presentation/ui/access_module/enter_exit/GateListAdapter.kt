/*
 * Shows gates as RecyclerView rows. Each list passed to submitList is diffed against the last one
 * with GateDiffCallback, which matches rows by gate id. Every holder gets the same tap listener. A
 * changed row is either rebound in full or refreshed through bindGateStatus with the gate's id.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.Gates
import au.com.evvilin.syrenix.databinding.RowGateBinding

class GateListAdapter(private val listener: (entity: Gates) -> Unit) :
    ListAdapter<Gates, ItemViewHolder>(GateDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating against parent without attaching it gives the row the RecyclerView's layout
        // params; the RecyclerView adds the row itself.
        val binding = RowGateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * If the list is not empty and its first payload is anything other than true, the row keeps
     * its old binding. A gate with a null id is not refreshed.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads fall through to a full bind; a first payload of true refreshes only.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            getItem(position).id?.let { holder.bindGateStatus(it) }
        }
    }
}

class GateDiffCallback : DiffUtil.ItemCallback<Gates>() {

    public override fun areItemsTheSame(oldItem: Gates, newItem: Gates): Boolean {
        // Rows match by gate id, so two gates with null ids count as the same row.
        return oldItem.id == newItem.id
    }

    public override fun areContentsTheSame(oldItem: Gates, newItem: Gates): Boolean {
        // Kotlin == calls Gates.equals, so any field that equals compares marks the row as
        // changed.
        return oldItem == newItem
    }

    public override fun getChangePayload(oldItem: Gates, newItem: Gates): Any? {
        // When this returns null, the payload list reaching the three-argument bind is empty, and
        // that bind does a full rebind.
        return if (oldItem.id != newItem.id) true else null
    }
}
