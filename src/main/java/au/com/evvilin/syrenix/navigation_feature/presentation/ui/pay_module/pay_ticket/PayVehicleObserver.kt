/*
 * Turns the vehicle events from the pay-ticket view model into UI for two screens:
 * PayAccessFragment through PayVehicleObserver, and PayTicketFragment through an extension with
 * the same flow. Error events open a dialog only when they carry a body. Vehicle events check the
 * session, preselect the vehicle when exactly one exists, and bind a tap on the vehicle field to a
 * picker built from that event's list. The picker can also navigate to the add-vehicle screen,
 * whose result triggers a vehicle reload.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import java.util.ArrayList
import java.util.Locale
import timber.log.Timber

class PayVehicleObserver(private val fragment: PayAccessFragment) {

    suspend fun observe() {
        fragment.payTicketViewModel.usersVehicleFlow.collect { event ->
            if (event is UiEvent.ErrorDialog) {
                Timber.e("Error = $event.errorString")
                val body = event.body
                // An error with a null body shows nothing to the user; it is only logged.
                if (body != null) {
                    fragment.dialog(event.header, body)
                }
            } else if (event is UiEvent.UsersVehicle) {
                Timber.e("UiEvent.UsersVehicle")
                // This runs on every vehicle event, including an empty list.
                fragment.checkForSession()
                if (event.usersVehicle.isNotEmpty()) {
                    fragment.mVehicleList = event.usersVehicle
                    // Only a single vehicle is preselected. Locale.ROOT keeps the uppercasing the
                    // same in every device locale, and selectedVehicle is assigned directly rather
                    // than through updateSelectedVehicle.
                    if (event.usersVehicle.size == 1) {
                        val registration = event.usersVehicle[0].registration
                        fragment.binding.payAccessVehicle.setText(registration?.uppercase(Locale.ROOT))
                        fragment.selectedVehicle = event.usersVehicle[0]
                    }
                }
                // The listener is replaced on each event, so the picker always lists the most
                // recent vehicles, even when that list is empty.
                fragment.binding.payAccessVehicle.setOnClickListener {
                    val vehicleLists = ArrayList<String>()
                    // Vehicles with a null registration are left out of the list. For example,
                    // three vehicles with one null registration give two items.
                    for (i in 0 until event.usersVehicle.size) {
                        val registration = event.usersVehicle[i].registration
                        if (registration != null) {
                            vehicleLists.add(registration)
                        }
                    }
                    val dialog = MaterialDialog(fragment.requireActivity()).title(R.string.select_vehicle)
                    dialog.listItems(items = vehicleLists, selection = { _, _, text ->
                        for (i in 0 until event.usersVehicle.size) {
                            val registration = event.usersVehicle[i].registration
                            if (registration == text) {
                                Timber.e("updateSelectedVehicle === " + event.usersVehicle[i])
                                fragment.updateSelectedVehicle(event.usersVehicle[i])
                                dialog.dismiss()
                            }
                        }
                    })
                        .positiveButton(R.string.select) { dialog.dismiss() }
                        .negativeButton(R.string.add_rego) {
                            fragment.findNavController().navigate(R.id.addVehicleFragment)
                        }
                    dialog.show()
                }
            }
        }
    }
}

/**
 * PayTicketFragment's side of PayVehicleObserver: one vehicle is preselected, and a tap on the
 * vehicle field opens the same picker.
 */
internal suspend fun PayTicketFragment.observeUsersVehicle() {
    payTicketViewModel.usersVehicleFlow.collect { event ->
        if (event is UiEvent.ErrorDialog) {
            Timber.e("Error = $event.errorString")
            event.body?.let { dialog(event.header, it) }
        } else if (event is UiEvent.UsersVehicle) {
            Timber.e("UiEvent.UsersVehicle")
            checkForSession()
            if (event.usersVehicle.isNotEmpty()) {
                mVehicleList = event.usersVehicle
                if (event.usersVehicle.size == 1) {
                    // Unlike the PayAccessFragment version, the single vehicle is selected through
                    // updateSelectedVehicle, and the field text is not set here.
                    updateSelectedVehicle(event.usersVehicle[0])
                }
            }
            binding.payTicketVehicle.setOnClickListener {
                val vehicleLists = event.usersVehicle.mapNotNull { it.registration }
                val dialog = MaterialDialog(requireActivity()).title(R.string.select_vehicle)
                dialog.listItems(items = vehicleLists, selection = { _, _, text ->
                    event.usersVehicle.filter { it.registration == text }.forEach {
                        updateSelectedVehicle(it)
                        dialog.dismiss()
                    }
                })
                    .positiveButton(R.string.select) { dialog.dismiss() }
                    .negativeButton(R.string.add_rego) {
                        // Navigation here uses the action from payTicketFragment, while
                        // PayVehicleObserver navigates to the destination id directly.
                        findNavController().navigate(R.id.action_payTicketFragment_to_addVehicleFragment)
                    }
                dialog.show()
            }
        }
    }
}

/**
 * The add-vehicle screen's result: the vehicles are loaded again, so the new one can be picked.
 */
internal fun PayTicketFragment.onAddVehicleResult(result: Any?) {
    // The result is only logged and is never inspected, so the reload runs for any value, null
    // included.
    Timber.d("add_vehicle result = $result")
    loadVehicleApi()
}
