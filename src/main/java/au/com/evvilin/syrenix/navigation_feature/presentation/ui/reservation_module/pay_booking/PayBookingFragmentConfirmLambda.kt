/*
 * A dialog callback that does nothing. One shared object serves every caller and ignores the
 * dialog it gets.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import com.afollestad.materialdialogs.MaterialDialog

internal object PayBookingFragmentConfirmLambda : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
    }

}
