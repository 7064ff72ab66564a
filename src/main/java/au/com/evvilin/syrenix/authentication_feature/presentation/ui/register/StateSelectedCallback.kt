/*
 * Selection handler for the state list dialog: shows the chosen text, picks the matching State
 * from the fragment's list and clears the field error.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import au.com.evvilin.syrenix.core.data.datasource.model.State
import com.afollestad.materialdialogs.MaterialDialog

class StateSelectedCallback(private val fragment: RegisterFragment) :
    (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(
        dialog: MaterialDialog,
        index: Int,
        text: CharSequence
    ) {
        fragment.binding.registerState.text = text
        // No early exit: with duplicate names the last match wins; with no match, selectedState is
        // left unchanged.
        for (index in 0 until fragment.listOfState!!.size) {
            if (fragment.listOfState!![index].stateName!! == text)
                fragment.selectedState = fragment.listOfState!![index]
        }
        fragment.binding.registerState.error = null
    }
}
