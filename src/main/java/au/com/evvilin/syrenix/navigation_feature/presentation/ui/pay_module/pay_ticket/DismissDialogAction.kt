/*
 * Dialog callback that dismisses the captured dialog; the dialog argument passed in is ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAction(
    private val dialog: MaterialDialog,
) : (MaterialDialog) -> Unit {
    override fun invoke(
        it: MaterialDialog,
    ) {
        dialog.dismiss()
    }
}
