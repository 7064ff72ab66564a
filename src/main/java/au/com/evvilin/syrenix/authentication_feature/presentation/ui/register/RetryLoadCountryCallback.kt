/*
 * Dialog action that ignores the passed dialog and calls loadCountryApi on the register fragment
 * it holds.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import com.afollestad.materialdialogs.MaterialDialog

class RetryLoadCountryCallback(private val fragment: RegisterFragment) :
    (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment.loadCountryApi()
    }
}
