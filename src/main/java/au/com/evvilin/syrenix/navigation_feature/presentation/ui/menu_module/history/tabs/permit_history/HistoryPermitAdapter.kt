/*
 * Lists permits in the history tab. ListAdapter diffs each submitted list with
 * HistoryPermitDiffCallback, which matches rows by permit id. It makes one HistoryPermitViewHolder
 * per row, and all holders share the tap listener. A changed row is rebound in full, or it is
 * refreshed only through bindGateStatus with the permit's id when the first payload is true.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.databinding.RowTicketPermitHistoryBinding

class HistoryPermitAdapter(private val listener: (Permit) -> Unit) :
    ListAdapter<Permit, HistoryPermitViewHolder>(HistoryPermitDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryPermitViewHolder {
        // Inflating with the parent but without attaching it lets the row use the RecyclerView's
        // layout params; the RecyclerView adds the row itself.
        val binding = RowTicketPermitHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryPermitViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: HistoryPermitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * A non-empty payload list whose first element is not true leaves the row as it was. A permit
     * with a null id gets no refresh.
     */
    override fun onBindViewHolder(holder: HistoryPermitViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads fall through to a full bind; a first payload of true refreshes only.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            getItem(position).id?.let { holder.bindGateStatus(it) }
        }
    }
}

class HistoryPermitDiffCallback : DiffUtil.ItemCallback<Permit>() {

    public override fun areItemsTheSame(oldItem: Permit, newItem: Permit): Boolean {
        // Rows match by id, so two items with null ids count as the same row.
        return oldItem.id == newItem.id
    }

    public override fun areContentsTheSame(oldItem: Permit, newItem: Permit): Boolean {
        // Kotlin == calls Permit.equals, so a difference in any field that equals compares makes
        // DiffUtil rebind the row.
        return oldItem == newItem
    }

    public override fun getChangePayload(oldItem: Permit, newItem: Permit): Any? {
        // A null result means RecyclerView passes an empty payload list, and the three-argument
        // bind then falls through to a full bind.
        return if (oldItem.id != newItem.id) true else null
    }
}
