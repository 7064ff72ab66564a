/*
 * Click callback for MaterialDialog that closes one dialog fixed when the action is built.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAction(val dialog: MaterialDialog): (MaterialDialog) -> Unit{
    /**
     * The clicked dialog passed in is ignored; only the stored dialog is dismissed.
     */
    override fun invoke(clicked: MaterialDialog) {
        dialog.dismiss()
    }
}
