package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import au.com.evvilin.syrenix.core.data.datasource.model.Country
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Selection callback for the country dialog. It copies the chosen name into both country fields
 * and resets any state picked for the previous country.
 */
internal class `CountrySelectedCallback`
    (private val owner: RegisterFragment) : (MaterialDialog, Int, CharSequence) -> Unit {

    /**
     * Called when the material dialog is selected
     *
     * @param dialog the material dialog
     * @param index index of selection
     * @param value the text value of selection
     */
    override fun invoke(dialog: MaterialDialog, index: Int, value: CharSequence) {
        owner.binding.registerCountry.setText(value)
        owner.binding.registerVehicleCountry.setText(value)
        var i = 0
        val n = owner.listOfCountry!!.size
        // The loop does not break, so the last entry with the same name wins. If no entry matches,
        // selectedCountry keeps its old value.
        while (i < n) {                //get the actual contry object
            if (owner.listOfCountry!![i].countryName!! == value) {
                owner.selectedCountry = owner.listOfCountry!![i]
            }
            i++
        }
        owner.binding.registerCountry.error = null

        // A chosen state belongs to the old country, so every selection clears it.
        owner.binding.registerState.setText("")
        owner.selectedState = null
        //update country code
        owner.binding.registerMobileCc.text = "+" + owner.selectedCountry!!.countryCode
    }
}
