/*
 * Collects the user's vehicles from the pay-ticket view model and wires the pay-on-exit vehicle
 * field to them. A non-empty list is stored on the fragment. A single vehicle is preselected and
 * shown by its upper-cased registration, while with several vehicles none is chosen until the user
 * picks one. Each event replaces the field's click listener with one bound to that event's list,
 * and the listener opens a picker dialog.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import timber.log.Timber

internal suspend fun collectUsersVehicle(fragment: PayOnExitFragment): Unit =
    fragment.payTicketViewModel.usersVehicleFlow.collect{event->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                val body = event.body
                if (body!=null)
                fragment.dialog(event.header,body)
            }

            is UiEvent.UsersVehicle -> {
                Timber.e("UiEvent.UsersVehicle")
                // An empty list leaves mVehicleList and selectedVehicle as they were, but the
                // click listener below is still replaced.
                if (event.usersVehicle.isNotEmpty()) {
                    fragment.mVehicleList= event.usersVehicle
                    if (event.usersVehicle.size == 1) {
                        fragment.binding.poeTicketVehicle.text =
                            event.usersVehicle[0].registration?.uppercase()
                       fragment.selectedVehicle=event.usersVehicle[0]
                    }
                }
                fragment.binding.poeTicketVehicle.setOnClickListener {
                    val names = arrayListOf<String>()
                    for (i in event.usersVehicle.indices) // loop from 0 to count-1
                    {
                        // Vehicles with no registration are left out of the picker.
                        event.usersVehicle[i].registration?.let { names.add(it) }
                    }

                    MaterialDialog(fragment.requireContext()).show {
                        title(R.string.select_vehicle)
                        listItems(items = names) { _, _, text ->
                            for (i in event.usersVehicle.indices) // loop from 0 to count-1
                            {
                                // Matching is by registration text, so if two vehicles share one,
                                // each match is passed to updateSelectedVehicle in list order.
                                if (event.usersVehicle[i].registration == text) {
                                    Timber.e("updateSelectedVehicle === ${event.usersVehicle[i]}")
                                    fragment.updateSelectedVehicle(event.usersVehicle[i])
                                    dismiss()
                                }
                            }
                        }
                        positiveButton(R.string.select) { dismiss() }
                        negativeButton(R.string.add_rego) {
                            // Lets the user register a new vehicle from the picker when the wanted
                            // one is not listed.
                            fragment.findNavController().navigate(R.id.addVehicleFragment)
                        }


                    }
                }
            }

            else -> {}
        }

    }
