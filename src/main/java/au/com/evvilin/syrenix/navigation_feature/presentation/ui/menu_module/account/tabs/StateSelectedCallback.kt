package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import au.com.evvilin.syrenix.core.data.datasource.model.State
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Callback fired when the user picks a state from the state dialog in [UserDetailsFragment].
 *
 * Resolves the selected [State] from [UserDetailsFragment.listOfState] by matching the chosen
 * name string, updates [UserDetailsFragment.selectedState], and clears any prior error on the
 * state field.
 */
internal class StateSelectedCallback(
    private val fragment: UserDetailsFragment
) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, which: Int, text: CharSequence) {

        fragment.binding.userDetailsState.setText(text)

        // Throws if listOfState is null. Every entry must have a non-null stateName, or the
        // comparison throws. With duplicate names, the last match wins.
        for (i in 0 until fragment.listOfState!!.size) {

            if (fragment.listOfState!![i].stateName!! == text) {

                fragment.selectedState = fragment.listOfState!![i]

            }
        }

        // Clears the error even when no entry matched the text.
        fragment.binding.userDetailsState.error = null
    }
}
