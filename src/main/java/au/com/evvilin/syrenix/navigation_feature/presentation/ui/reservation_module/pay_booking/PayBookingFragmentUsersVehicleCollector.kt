/*
 * Collects users-vehicle events for the pay-booking screen. An error event opens a dialog. A
 * vehicle event stores a non-empty list on the fragment and fills in the selection when there is
 * exactly one vehicle. It also wires the select-vehicle view to a list dialog, where picking a
 * registration updates the fragment's selected vehicle. The dialog's negative button goes to the
 * add-vehicle screen after storing reservation stage 2.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class PayBookingFragmentUsersVehicleCollector(val fragment: PayBookingFragment) :
    FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $value.errorString")
                val dialog = value
                val body = dialog.body
                // Without a body no dialog appears; the event is only logged.
                if (body != null) {
                    fragment.dialog(dialog.header, body)
                }
            }

            is UiEvent.UsersVehicle -> {
                Timber.e("UiEvent.UsersVehicle")
                val vehicle = value
                // A null or empty list leaves mVehicleList and selectedVehicle as they were; only
                // a list of exactly one vehicle is auto-selected.
                if (vehicle.usersVehicle.isNullOrEmpty().not()) {
                    fragment.mVehicleList = vehicle.usersVehicle
                    if (vehicle.usersVehicle?.size!! == 1) {
                        fragment.binding.newBookingTicketSelectVehicle.text =
                            vehicle.usersVehicle!![0].registration?.uppercase()
                        fragment.selectedVehicle = vehicle.usersVehicle!![0]
                    }
                }

                // The listener is set even for an empty list. Each event replaces it, so a click
                // always uses the list from the latest vehicle event.
                fragment.binding.newBookingTicketSelectVehicle.setOnClickListener {
                    val list = ArrayList<String>()

                    // vehicles without a registration are left out of the choice list
                    for (i in value.usersVehicle.orEmpty().indices) {
                        val registration = value.usersVehicle!![i].registration
                        if (registration != null) {
                            list.add(registration)
                        }
                    }

                    // A new dialog is built on each click, so the items always reflect the
                    // captured list.
                    val dialog = MaterialDialog(fragment.requireActivity()).title(R.string.select_vehicle)
                    // Matching is by registration text. The loop does not stop at the first hit,
                    // so with duplicate registrations each match is passed to
                    // updateSelectedVehicle and the last one wins.
                    dialog.listItems(items = list, selection = { _, _, text ->
                        for (i in value.usersVehicle!!.indices) {
                            if ((value.usersVehicle!![i].registration?.equals(text) == true)) {
                                Timber.e("updateSelectedVehicle === " + value.usersVehicle!![i])
                                fragment.updateSelectedVehicle(value.usersVehicle!![i])
                                dialog.dismiss()
                            }
                        }
                    })
                        .positiveButton(R.string.select, click = { dialog.dismiss() })
                        .negativeButton(R.string.add_rego, click = {
                            dialog.dismiss()
                            fragment.payBookingViewModel.saveReservationStage(2)

                            fragment.findNavController()
                                .navigate(R.id.action_payBookingFragment_to_addVehicleFragment3)
                        })
                    // The dialog is shown only after its list and both buttons are set.
                    dialog.show()
                }
            }
            else -> {}
        }
    }
}
