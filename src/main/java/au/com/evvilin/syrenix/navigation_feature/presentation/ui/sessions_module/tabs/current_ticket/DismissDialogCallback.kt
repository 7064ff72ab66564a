/*
 * A dialog callback that dismisses the dialog given at construction and ignores the dialog passed
 * to it.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissDialogCallback(
    private val dialog: MaterialDialog
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
