/*
 * Runs when OK is pressed on the payment success dialog: it leaves the current screen, then calls
 * the fragment's notification permission step.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog

internal class PayForPoeDialogCallback(
    private val fragment: PayOnExitFragment,
) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        fragment.findNavController().navigateUp()
        fragment.notificationPermission()
    }
}
