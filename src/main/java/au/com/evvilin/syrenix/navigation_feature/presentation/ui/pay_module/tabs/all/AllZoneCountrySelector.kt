/*
 * Handles a country picked from the MaterialDialog list by matching the picked text against the
 * NavigationActivity's country list. A match switches the fragment to all-zones mode, starts the
 * zone load for that country's ID, shows the name in the label and stores it as the app's last
 * selected country.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import au.com.evvilin.syrenix.navigation_feature.NavigationActivity

import com.afollestad.materialdialogs.MaterialDialog

/*
* Handles a country picked from the MaterialDialog list.
*/
internal class AllZoneCountrySelector(private val fragment: AllZoneFragment) :
    (MaterialDialog, Int, CharSequence) -> Unit {
    /**
     * The fragment must be attached to a NavigationActivity whose country list is non-null, and
     * the matched entry needs a countryName and id; otherwise the !! casts throw.
     */
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {

        val listOfCountries = (fragment.activity as NavigationActivity?)?.listOfCountries!!
        for (i in listOfCountries.indices) {
            val country = (fragment.activity as NavigationActivity?)?.listOfCountries!![i].countryName!!
            // Matching uses the name, not the dialog index. With no match nothing happens, and
            // duplicate names each start a load, with the last match setting the label.
            if (country == text) {

                // This is set before the load because the all-zone observers only update the view
                // when isAllSelected is true.
                fragment.isAllSelected = true
                fragment.offNearbySwitch()

                val countryID = (fragment.activity as NavigationActivity?)?.listOfCountries!![i].id!!

                fragment.loadAllZoneApi(countryID)

                fragment.binding.allListSelectedCountry.text = (fragment.activity as NavigationActivity?)?.listOfCountries!![i].countryName!!

                //  Set selected country as default country on app.
                fragment.navigationViewModel.setLastSelectedCountry(
                    (fragment.activity as NavigationActivity?)?.listOfCountries!![i].countryName!!,
                    (fragment.activity as NavigationActivity?)?.listOfCountries!![i].id!!
                )
            }
        }
    }
}
