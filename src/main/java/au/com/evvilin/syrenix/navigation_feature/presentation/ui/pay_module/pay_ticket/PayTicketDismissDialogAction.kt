/*
 * Dialog callback that dismisses the dialog captured at construction and ignores the dialog passed
 * to invoke.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import com.afollestad.materialdialogs.MaterialDialog

class PayTicketDismissDialogAction(private val dialog: MaterialDialog): (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
