/*
 * Dialog callback that dismisses the dialog given at construction and ignores the dialog passed in
 * at invocation.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAction(private val dialog: MaterialDialog) : (MaterialDialog) -> Unit {
    override fun invoke(clickedDialog: MaterialDialog) {
        dialog.dismiss()
    }
}
