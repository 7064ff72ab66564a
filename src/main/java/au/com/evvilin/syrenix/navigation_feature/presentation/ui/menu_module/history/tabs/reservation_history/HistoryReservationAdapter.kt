/*
 * Shows reservation history entries as RecyclerView rows inflated from RowTicketHistoryBinding,
 * and each holder gets the tap listener. ListAdapter diffs each submitted list with
 * HistoryReservationDiffCallback, which matches rows by id and compares contents with equals. A
 * change payload of true takes a partial path that calls bindGateStatus with the item's id instead
 * of a full bind.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.databinding.RowTicketHistoryBinding

class HistoryReservationAdapter(private val listener: (ReservationResponseDTO) -> Unit) :
    ListAdapter<ReservationResponseDTO, HistoryReservationViewHolder>(HistoryReservationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryReservationViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = RowTicketHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryReservationViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: HistoryReservationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * When the first payload is anything other than true, the row is left as it was.
     */
    override fun onBindViewHolder(holder: HistoryReservationViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads fall through to a full bind; a first payload of true refreshes only.
        if (payloads.isEmpty()) {
            // RecyclerView's default three-argument bind calls the two-argument onBindViewHolder
            // above.
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            // An item with a null id gets no gate status refresh.
            getItem(position).id?.let { holder.bindGateStatus(it) }
        }
    }
}

class HistoryReservationDiffCallback : DiffUtil.ItemCallback<ReservationResponseDTO>() {

    public override fun areItemsTheSame(oldItem: ReservationResponseDTO, newItem: ReservationResponseDTO): Boolean {
        // Rows match by id, so two items with null ids count as the same row.
        return oldItem.id == newItem.id
    }

    public override fun areContentsTheSame(oldItem: ReservationResponseDTO, newItem: ReservationResponseDTO): Boolean {
        return oldItem == newItem
    }

    public override fun getChangePayload(oldItem: ReservationResponseDTO, newItem: ReservationResponseDTO): Any? {
        // A null payload makes RecyclerView rebind with empty payloads, which takes the full-bind
        // branch.
        return if (oldItem.id != newItem.id) true else null
    }
}
