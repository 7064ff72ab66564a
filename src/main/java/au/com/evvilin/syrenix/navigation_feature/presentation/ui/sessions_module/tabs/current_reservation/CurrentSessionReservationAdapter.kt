/*
 * Lists current reservations in a RecyclerView, giving each row holder both click callbacks.
 * ListAdapter diffs new lists through ItemDiffCallback. A plain bind redraws the whole row, while
 * a payload bind can refresh just the gate status by reservation id.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.databinding.RowCurrentReservationBinding

class CurrentSessionReservationAdapter(
    private val listener: (ReservationResponseDTO) -> Unit,
    private val startSessionListener: (ReservationResponseDTO) -> Unit
) : ListAdapter<ReservationResponseDTO, ReservationViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationViewHolder {
        // Passing parent without attaching gives the row its layout params, and RecyclerView
        // attaches the row itself.
        val binding = RowCurrentReservationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReservationViewHolder(
            binding,
            listener = listener,
            startSessionListener = startSessionListener
        )
    }

    override fun onBindViewHolder(holder: ReservationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: ReservationViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // The base payload version forwards to the two-argument onBindViewHolder, so an empty
            // payload list gives a full rebind.
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // A payload of true requests a refresh of the gate status only
        if (payloads[0] == true) {
            // Only the first payload is checked, so any other payload value leaves the row as it
            // is, and a null id skips the refresh.
            getItem(position).id?.let { holder.bindGateStatus(it) }
        }
    }
}
