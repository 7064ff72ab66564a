/*
 * Collects the user's vehicle list from the pay ticket view model, stores it on the fragment and
 * makes the vehicle field open a selection dialog. A single vehicle is preselected and shown in
 * upper case. With more than one, the choice waits for the dialog, which maps the tapped
 * registration back to a vehicle and passes it to updateSelectedVehicle. The dialog's negative
 * button navigates to the add-vehicle screen.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import timber.log.Timber

// Observe the user's vehicles flow
suspend fun SkipPayOnExitFragment.observeUsersVehicle() {
    payTicketViewModel.usersVehicleFlow.collect { event ->
        // Check if the event is an error
        if (event is UiEvent.ErrorDialog) {
            Timber.e("Error = ${event}.errorString")
            event.body?.let { error ->
                dialog(event.header, error)
            }
        } else if (event is UiEvent.UsersVehicle) {
            Timber.e("UiEvent.UsersVehicle")

            // An empty list leaves mVehicleList and selectedVehicle as they were, but the click
            // listener below is still set.
            if(event.usersVehicle.isNotEmpty()) {

                //Update mVehicle list from event
                mVehicleList = event.usersVehicle

                // Only a lone vehicle is chosen automatically; with two vehicles, for example, the
                // field text is not set here.
                if(event.usersVehicle.size == 1) {
                    binding.poeTicketVehicle.text = event.usersVehicle[0].registration?.uppercase()

                    selectedVehicle = event.usersVehicle[0]
                }
            }

            binding.poeTicketVehicle.apply {
                // Each new event replaces the listener, so the dialog lists the vehicles from the
                // latest event.
                setOnClickListener {
                    val items: ArrayList<String> = arrayListOf()

                    for (i in 0 until event.usersVehicle.size) {
                        // Vehicles with a null registration are left out of the dialog list.
                        event.usersVehicle[i].registration?.let { items.add(it) }
                    }

                    // Create Material Dialog
                    val dialog = MaterialDialog(requireContext()).title(R.string.select_vehicle)
                    dialog.listItems(items = items){ _,i,text ->
                        for (i in 0 until  event.usersVehicle.size) {
                            val vehicle = event.usersVehicle[i]
                            // The list holds only strings, so the tapped text is turned back into
                            // a vehicle by comparing registrations.
                            if(vehicle.registration == text) {
                                Timber.e("updateSelectedVehicle === ${ event.usersVehicle[i] }")
                                updateSelectedVehicle(event.usersVehicle[i])
                                // Dismiss the dialog
                                dialog.dismiss()
                            }
                        }
                    }

                    dialog.positiveButton(R.string.select, click = {
                        // Dismiss the dialog
                        dialog.dismiss()
                    }).negativeButton(R.string.add_rego, click = {
                        findNavController().navigate(R.id.action_skipPayOnExitFragment_to_addVehicleFragment)
                    })
                    dialog.show()

                }
            }

        }
    }
}
