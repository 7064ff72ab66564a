package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.recyclerview.widget.DiffUtil

import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO

/**
 * diff callback for model
 */
class ItemDiffCallback : DiffUtil.ItemCallback<ReservationResponseDTO>() {

    override fun areItemsTheSame(oldItem: ReservationResponseDTO, newItem: ReservationResponseDTO): Boolean {
        // Rows match by reservation id, so two reservations with null ids count as the same row.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ReservationResponseDTO, newItem: ReservationResponseDTO): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ReservationResponseDTO, newItem: ReservationResponseDTO): Any? {
        return if (oldItem.id != newItem.id) true else null
    }
}
