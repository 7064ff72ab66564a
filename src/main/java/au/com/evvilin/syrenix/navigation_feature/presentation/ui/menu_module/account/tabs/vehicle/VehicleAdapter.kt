/*
 * Shows a list of Vehicle items in a RecyclerView, diffing list updates with ItemDiffCallback and
 * handing the tap and delete callbacks to every VehicleViewHolder it creates.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.databinding.RowVehicleBinding

class VehicleAdapter constructor(
    private val listener: (Vehicle) -> Unit,
    private val deleteListener: (Vehicle) -> Unit
) :
    ListAdapter<Vehicle, VehicleViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder =
        VehicleViewHolder(
            RowVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
            deleteListener
        )

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: VehicleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, super goes on to the two-argument onBindViewHolder for a full bind. A
        // first payload of true only refreshes the gate status, and only for an item with a
        // non-null id. Any other payload leaves the row as it is.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            getItem(position).id?.let { holder.bindGateStatus(it) }
        }
    }
}
