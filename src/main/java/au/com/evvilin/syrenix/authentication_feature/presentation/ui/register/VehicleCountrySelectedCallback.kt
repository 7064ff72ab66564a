/*
 * Selection handler for the vehicle-country list dialog: shows the chosen name and sets
 * selectedVehicleCountry to the matching Country. It then resets the vehicle state and reloads
 * states.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import au.com.evvilin.syrenix.core.data.datasource.model.Country
import com.afollestad.materialdialogs.MaterialDialog
import timber.log.Timber

class VehicleCountrySelectedCallback(private val fragment: RegisterFragment) :
    (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(
        dialog: MaterialDialog,
        index: Int,
        text: CharSequence
    ) {
        fragment.binding.registerVehicleCountry.text = text
        // The last matching name wins; with no match, the previous country stays selected.
        for (index in 0 until fragment.listOfCountry!!.size) {
            if (fragment.listOfCountry!![index].countryName!! == text) {
                fragment.selectedVehicleCountry = fragment.listOfCountry!![index]
                Timber.e("selectedVehicleCountry = ${fragment.selectedVehicleCountry}")
            }
        }
        fragment.binding.registerVehicleCountry.error = null
        // Cleared before loadStateApi runs, so no state chosen under the previous country stays
        // selected.
        fragment.selectedVehicleState = null
        fragment.loadStateApi()
    }
}
