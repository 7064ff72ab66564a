/*
 * Lists past tickets in the history tab. ListAdapter diffs each submitted list of NewTicketHistory
 * with HistoryTicketDiffCallback, which matches rows by ticket id. It makes one ItemViewHolder per
 * row, and all of them share the same tap listener. A changed row is rebound in full, or only
 * through bindGateStatus with the ticket's id when the first payload is true.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.NewTicketHistory
import au.com.evvilin.syrenix.databinding.RowTicketHistoryBinding

class HistoryTicketAdapter(private val listener: (NewTicketHistory) -> Unit) :
    ListAdapter<NewTicketHistory, ItemViewHolder>(HistoryTicketDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating with attachToParent false gives the row the RecyclerView's layout params and
        // leaves attaching it to the RecyclerView.
        val binding = RowTicketHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * A non-empty payload list that does not start with true leaves the row as bound. A ticket
     * with a null id is skipped.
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

class HistoryTicketDiffCallback : DiffUtil.ItemCallback<NewTicketHistory>() {

    public override fun areItemsTheSame(oldItem: NewTicketHistory, newItem: NewTicketHistory): Boolean {
        // Rows match by id, so two items with null ids count as the same row.
        return oldItem.id == newItem.id
    }

    public override fun areContentsTheSame(oldItem: NewTicketHistory, newItem: NewTicketHistory): Boolean {
        // Kotlin == calls NewTicketHistory.equals, so the fields that equals compares decide
        // whether the row is rebound.
        return oldItem == newItem
    }

    public override fun getChangePayload(oldItem: NewTicketHistory, newItem: NewTicketHistory): Any? {
        // A null result reaches the three-argument bind as an empty payload list, which leads to
        // the full two-argument bind.
        return if (oldItem.id != newItem.id) true else null
    }
}
