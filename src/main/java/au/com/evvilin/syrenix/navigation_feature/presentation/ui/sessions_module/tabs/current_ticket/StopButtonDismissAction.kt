/*
 * Dialog callback that dismisses the dialog given at construction, not the one passed to invoke.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import com.afollestad.materialdialogs.MaterialDialog

internal class StopButtonDismissAction(private val dialog: MaterialDialog) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
