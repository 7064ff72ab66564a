/*
 * Binds one vehicle row. It picks a car or motorbike icon from the vehicle type, shows the
 * registration in upper case with its country and state, and passes taps on the row and on its
 * delete control to the adapter's callbacks.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.data.datasource.model.VehicleType
import au.com.evvilin.syrenix.databinding.RowVehicleBinding

import coil.load

class VehicleViewHolder(
    private val binding: RowVehicleBinding,
    private val listener: (Vehicle) -> Unit,
    private val deleteListener: (Vehicle) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind. A click that arrives before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var vehicle: Vehicle

    /**
     * The listeners are attached once per holder and read the vehicle field when clicked, so a
     * recycled holder reports whichever vehicle it was last bound to.
     */
    init {
        binding.rowVehHolder.setOnClickListener { listener(vehicle) }
        binding.rowVehicleRegDelete.setOnClickListener { deleteListener(vehicle) }
    }

    fun bind(vehicle: Vehicle) {
        this.vehicle = vehicle
        // The comparison ignores case. A null vehicleType makes the left side null and the
        // comparison false, so a vehicle with no type gets the motorbike icon.
        if (vehicle.vehicleType?.toString().equals(VehicleType.CAR.toString(), true)) {
            binding.rowVehicleRegImage.load(R.drawable.ic_car1) {
                crossfade(true)
                placeholder(R.drawable.ic_car1)
            }
        } else {
            binding.rowVehicleRegImage.load(R.drawable.ic_motorbike1) {
                crossfade(true)
                placeholder(R.drawable.ic_motorbike1)
            }
        }
        binding.rowVehicleReg.text = vehicle.registration?.uppercase() ?: ""
        // A plain country string takes precedence over newCountry's name. If both are missing, the
        // field is blank.
        if (vehicle.country != null) {
            binding.rowVehicleRegLoc.text = vehicle.country
        } else {
            binding.rowVehicleRegLoc.text = vehicle.newCountry?.countryName ?: ""
        }
        if (vehicle.newState != null) {
            binding.rowVehicleRegState.text = vehicle.newState!!.stateName
        } else {
            binding.rowVehicleRegState.text = ""
        }
    }

    fun bindGateStatus(id: Long) {
    }

}
