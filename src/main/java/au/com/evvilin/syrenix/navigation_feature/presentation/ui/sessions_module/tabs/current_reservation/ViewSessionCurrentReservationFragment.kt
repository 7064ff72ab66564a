/*
 * Shows a reservation picked from the session tab by reusing the booking screen's reservation
 * view. It adds the session-side back route and the change-registration handling. Vehicles arrive
 * through payTicketViewModel.usersVehicleFlow while the view is started, and they are cached in
 * the vehicles field that the click handler reads. Choosing a vehicle updates the shown
 * registration and passes the reservation id and vehicle id to
 * payBookingViewModel.onUpdateReservationFlowEvent.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.databinding.FragmentViewCurrentReservationBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.current.ViewCurrentReservationFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The booking screen's current reservation (QR, vehicle, email receipt, cancel), opened from the
 * session list with the same "selected_reservation_response" argument. Only the exits belong to
 * the session graph: back returns to the session list, and change vehicle adds one when the
 * account has none.
 */
@AndroidEntryPoint
class ViewSessionCurrentReservationFragment : Hilt_ViewSessionCurrentReservationFragment() {

    /** The latest vehicle list loaded by the screen (usersVehicleFlow replays the last one). */
    private var vehicles: List<Vehicle> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the superclass already inflated, so the listeners below attach to that
        // layout.
        val binding = FragmentViewCurrentReservationBinding.bind(view)
        // Null when the argument is missing or has no id. It is passed on unchanged to the update
        // call below.
        val reservationId = arguments?.getParcelable<ReservationResponseDTO>("selected_reservation_response")?.id
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_viewSessionCurrentReservationFragment_to_sessionFragment)
        }
        binding.viewReservationHistoryChangeRego.setOnClickListener {
            // The list is also empty until the flow first emits, so a tap before the vehicles load
            // goes to add a vehicle.
            if (vehicles.isEmpty()) {
                findNavController().navigate(R.id.action_viewSessionCurrentReservationFragment_to_addVehicleFragment22)
                return@setOnClickListener
            }
            MaterialDialog(requireActivity()).show {
                title(R.string.select_vehicle)
                // A null registration shows as an empty row. The rows keep the order of vehicles,
                // so the index picks the matching vehicle.
                listItems(items = vehicles.map { it.registration ?: "" }) { _, index, _ ->
                    val vehicle = vehicles[index]
                    // Locale.ROOT keeps the upper-casing the same on every device locale. A null
                    // registration shows as empty text.
                    binding.viewReservationHistoryVehicle.text = vehicle.registration?.uppercase(Locale.ROOT) ?: ""
                    payBookingViewModel.onUpdateReservationFlowEvent(reservationId, vehicle.id)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, restarts on each start, and stops
            // when the view lifecycle ends.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Ignores every event except UiEvent.UsersVehicle. Each such event replaces the
                // cached list completely.
                payTicketViewModel.usersVehicleFlow.collect { event ->
                    if (event is UiEvent.UsersVehicle) vehicles = event.usersVehicle
                }
            }
        }
    }
}
