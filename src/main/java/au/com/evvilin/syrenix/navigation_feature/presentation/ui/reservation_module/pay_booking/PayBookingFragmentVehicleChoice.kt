/*
 * A selection callback for a vehicle list dialog. It compares the picked text against each
 * registration in a users-vehicle event and passes every match to the fragment's
 * updateSelectedVehicle. It then dismisses the captured dialog rather than the one passed in.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import com.afollestad.materialdialogs.MaterialDialog
import timber.log.Timber

internal class PayBookingFragmentVehicleChoice(val event: UiEvent,
                                               val fragment: PayBookingFragment,
                                               val dialog: MaterialDialog) :
    Function3<MaterialDialog, Int, CharSequence, kotlin.Unit> {
    override fun invoke(materialDialog: MaterialDialog, index: Int, text: CharSequence) {
        // The event must be a UsersVehicle with a non-null list, or the cast or the !! throws. The
        // index argument is unused, so items are found by text alone.
        for (i in (event as UiEvent.UsersVehicle).usersVehicle!!.indices) {
            // Every vehicle is visited even after a match, so any vehicle with a null registration
            // makes the !! throw.
            if (((event as UiEvent.UsersVehicle).usersVehicle!![i] as Vehicle).registration!!.equals(text)) {
                Timber.e("updateSelectedVehicle === " + (event as UiEvent.UsersVehicle).usersVehicle!![i])
                fragment.updateSelectedVehicle((event as UiEvent.UsersVehicle).usersVehicle!![i] as Vehicle)
                dialog.dismiss()
            }
        }
    }
}
