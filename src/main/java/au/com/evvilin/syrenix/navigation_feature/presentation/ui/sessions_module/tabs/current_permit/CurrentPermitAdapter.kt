package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.databinding.RowCurrentPermitBinding

class CurrentPermitAdapter(private val listener: (Permit) -> Unit) :
    ListAdapter<Permit, CurrentPermitViewHolder>(CurrentPermitDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrentPermitViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = RowCurrentPermitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CurrentPermitViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CurrentPermitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: CurrentPermitViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads fall through to a full bind; a first payload of true refreshes only.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            getItem(position).id?.let { holder.bindGateStatus(it) }
        }
    }
}

class CurrentPermitDiffCallback : DiffUtil.ItemCallback<Permit>() {

    override fun areItemsTheSame(oldItem: Permit, newItem: Permit): Boolean {
        // Rows match by id, so two permits with null ids count as the same row.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Permit, newItem: Permit): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Permit, newItem: Permit): Any? {
        return if (oldItem.id != newItem.id) true else null
    }
}
