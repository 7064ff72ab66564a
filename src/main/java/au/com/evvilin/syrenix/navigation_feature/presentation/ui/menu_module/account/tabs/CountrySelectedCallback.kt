package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import au.com.evvilin.syrenix.core.data.datasource.model.Country
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Callback fired when the user picks a country from the country dialog in [UserDetailsFragment].
 *
 * Steps performed on selection:
 * 1. Shows the chosen country name in the country field.
 * 2. Resolves the selected [Country] object from [UserDetailsFragment.listOfCountry].
 * 3. Clears any country-field error and resets the state field and selection.
 * 4. Updates the mobile country-code prefix to reflect the newly selected country.
 * 5. Clears the mobile number field.
 * 6. Triggers [UserDetailsFragment.loadStateApi] to refresh the state list for the new country.
 */
internal class CountrySelectedCallback(
    private val fragment: UserDetailsFragment
) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {

        // The field shows the tapped text even if no entry in listOfCountry has that name.
        fragment.binding.userDetailsCountry.setText(text)

        // Throws if listOfCountry is null. The loop has no break, so the last entry with a
        // matching name wins. With no match, selectedCountry keeps its previous value.
        for (i in 0 until fragment.listOfCountry!!.size) {

            if (fragment.listOfCountry!![i].countryName == text) {

                fragment.selectedCountry = fragment.listOfCountry!![i]

            }
        }

        fragment.binding.userDetailsCountry.error = null

        //state
        fragment.binding.userDetailsState.setText("")

        // The old state belongs to the previous country, so it is cleared before the state list is
        // reloaded.
        fragment.selectedState = null

        //mobile prefix country code
        fragment.binding.userDetailsMobileCc.setText("+" + (fragment.selectedCountry?.countryCode ?: ""))

        fragment.binding.userDetailsMobile.setText("")

        // Runs last, so the reload sees the new selectedCountry and the cleared state.
        fragment.loadStateApi()
    }
}
