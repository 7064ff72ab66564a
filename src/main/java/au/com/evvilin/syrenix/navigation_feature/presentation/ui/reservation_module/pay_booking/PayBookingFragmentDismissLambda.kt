/*
 * A dialog callback that closes the dialog captured at construction and ignores the dialog passed
 * to invoke.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import com.afollestad.materialdialogs.MaterialDialog

internal class PayBookingFragmentDismissLambda(val dialog: MaterialDialog) : Function1<MaterialDialog, Unit> {
    override fun invoke(materialDialog: MaterialDialog) {
        dialog.dismiss()
    }
}
