/*
 * Dialog action that ignores the given dialog and calls loadCountryApi on the stored fragment.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import com.afollestad.materialdialogs.MaterialDialog

class LoadCountryCallback(private val fragment: RegisterFragment) :
    (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment.loadCountryApi()
    }
}
