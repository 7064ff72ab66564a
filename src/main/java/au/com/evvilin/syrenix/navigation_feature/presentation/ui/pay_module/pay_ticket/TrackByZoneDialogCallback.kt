/*
 * OK handler for the tracking dialog; it runs no code of its own.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import com.afollestad.materialdialogs.MaterialDialog

internal object TrackByZoneDialogCallback : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
    }
}
