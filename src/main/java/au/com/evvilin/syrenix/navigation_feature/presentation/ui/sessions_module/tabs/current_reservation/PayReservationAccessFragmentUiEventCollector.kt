/*
 * Collects UI events for the pay-access fragment and acts on only two kinds: error dialogs and the
 * user's vehicle list. Every other event is ignored. For a vehicle list, it stores the list on the
 * fragment and preselects the vehicle when there is exactly one. It also wires the vehicle field
 * to a picker dialog, which either selects a vehicle through updateSelectedVehicle or navigates to
 * the add-vehicle screen. It reads and writes the fragment's binding and fields directly.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.presentation.dialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.util.Locale

internal class PayReservationAccessFragmentUiEventCollector(private val fragment: PayReservationAccessFragment) :
    FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $value.errorString")
                // An error event with a null body shows no dialog.
                value.body?.let { body -> fragment.dialog(value.header, body) }
            }

            is UiEvent.UsersVehicle -> {
                Timber.e("UiEvent.UsersVehicle")
                // checkForSession runs on every vehicle event, before the list is inspected, even
                // when the list is empty.
                fragment.checkForSession()

                // An empty list leaves any earlier mVehicleList and selectedVehicle unchanged.
                if (value.usersVehicle.isNotEmpty()) {
                    fragment.mVehicleList = value.usersVehicle
                    if (value.usersVehicle.size == 1) {
                        // Locale.ROOT makes the uppercase result the same on every device locale.
                        // A null registration gives null text.
                        fragment.binding.payAccessVehicle.text =
                            value.usersVehicle[0].registration?.uppercase(
                                Locale.ROOT
                            )
                        fragment.selectedVehicle = value.usersVehicle[0]
                    }
                }
                // The click listener is replaced on each vehicle event and captures that event's
                // list, so the picker shows the most recent list.
                fragment.binding.payAccessVehicle.setOnClickListener {
                    val vehicles = arrayListOf<String>()
                    // Vehicles whose registration is null are left out of the picker.
                    for (i in 0 until value.usersVehicle.size) {
                        value.usersVehicle[i].registration?.let { it1 -> vehicles.add(it1) }
                    }
                    MaterialDialog(fragment.requireActivity()).show {
                        title(R.string.select_vehicle)
                            .listItems(items = vehicles, selection = { _, _, text ->

                                for (i in 0 until value.usersVehicle.size) {
                                    // The chosen text is matched back to vehicles by registration.
                                    // If two vehicles share a registration, each match is passed
                                    // to updateSelectedVehicle in list order.
                                    if (value.usersVehicle[i].registration == text) {
                                        Timber.e("updateSelectedVehicle === ${value.usersVehicle[i]}")
                                        fragment.updateSelectedVehicle(value.usersVehicle[i])
                                        dismiss()
                                    }
                                }
                            }).positiveButton(R.string.select) {
                                // Select only closes the dialog, because the choice is made by
                                // tapping a list item.
                                dismiss()
                            }.negativeButton(R.string.add_rego) {
                                // Add rego leaves the picker and opens the add-vehicle screen.
                                fragment.findNavController()
                                    .navigate(R.id.action_payTicketFragment_to_addVehicleFragment)
                            }
                    }
                }
            }
            else -> {}
        }
    }
}
