/*
 * A dialog callback that ignores the dialog argument and calls the fragment's payPOEapi.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import com.afollestad.materialdialogs.MaterialDialog

class PayOnExitPayCallback(
    private val fragment: PayOnExitFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment.payPOEapi()
    }
}
