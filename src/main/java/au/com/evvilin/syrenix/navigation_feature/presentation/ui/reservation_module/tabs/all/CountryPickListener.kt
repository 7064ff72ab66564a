/*
 * Handles a country picked from a MaterialDialog list. It finds the entry in the activity's
 * country list whose name equals the picked text. It then sets the fragment to all-zones mode,
 * turns off the nearby switch and loads zones for that country's id. Finally it shows the name and
 * stores the name and id as the last selected country.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import android.widget.TextView
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * call back for the country selection
 */
internal class CountryPickListener(val fragment: AllReservationZoneFragment) :
    Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // Throws NullPointerException if the fragment has no activity or the country list is null.
        val listOfCountrySize = (fragment.activity as NavigationActivity?)?.listOfCountries!!.size
        for (x in 0 until listOfCountrySize) {
            val countryName = (fragment.activity as NavigationActivity?)?.listOfCountries!!.get(x).countryName!!
            // The match is exact text equality and the loop never stops early, so each entry
            // sharing this name runs the steps.
            if (countryName == text) {
                fragment.isAllSelected = true
                fragment.offNearbySwitch()
                val countryId = (fragment.activity as NavigationActivity?)?.listOfCountries!!.get(x).id!!
                fragment.loadAllZoneApi(countryId)
                val allListSelectedCountry: TextView = fragment.binding.allListSelectedCountry
                allListSelectedCountry.text = (fragment.activity as NavigationActivity?)?.listOfCountries!!.get(x).countryName!!
                fragment.navigationViewModel.setLastSelectedCountry(
                    (fragment.activity as NavigationActivity?)?.listOfCountries!!.get(x).countryName!!,
                    (fragment.activity as NavigationActivity?)?.listOfCountries!!.get(x).id!!
                )
            }
        }
    }
}
