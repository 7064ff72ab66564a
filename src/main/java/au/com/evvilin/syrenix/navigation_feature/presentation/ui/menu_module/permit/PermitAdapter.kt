/*
 * RecyclerView list built on ListAdapter. Each row is inflated from RowGateBinding and bound by
 * PermitAdapterViewHolder, which holds the tap listener.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.permit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.PermitResponse
import au.com.evvilin.syrenix.databinding.RowGateBinding

/**
 * One row per permit area, showing its name; a tap hands the area to listener.
 */
class PermitAdapter(private val listener: (PermitResponse) -> Unit) :
    ListAdapter<PermitResponse, PermitAdapterViewHolder>(PermitDiffCallback()) {

    /**
     * attachToParent is false because RecyclerView adds the row itself, and every holder gets the
     * same listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermitAdapterViewHolder =
        PermitAdapterViewHolder(RowGateBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: PermitAdapterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

class PermitDiffCallback : DiffUtil.ItemCallback<PermitResponse>() {
    /**
     * Rows match by id and are redrawn when equals reports a change, so two areas with null ids
     * count as the same row.
     */
    override fun areItemsTheSame(oldItem: PermitResponse, newItem: PermitResponse): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: PermitResponse, newItem: PermitResponse): Boolean = oldItem == newItem
}
