/*
 * Shows one current parking reservation and lets the user cancel it, email its receipt or change
 * its vehicle. The reservation passed in the arguments is stored first, and its id is used to ask
 * PayBookingViewModel for a fresh copy; PayTicketViewModel is asked for the user's vehicles.
 * Results come back as UiEvents on flows that are collected only while the view is STARTED. A
 * FindReservation event replaces the stored reservation and fills the views: zone image, name and
 * address, entry and exit times in the organisation's time zone, vehicle, amount and QR code. The
 * click handlers read that stored reservation and the vehicle list, and send further requests
 * through the same view models.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.current

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentViewCurrentReservationBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Interval
import timber.log.Timber

@AndroidEntryPoint
open class ViewCurrentReservationFragment : Hilt_ViewCurrentReservationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null accessor below throws outside
     * that window, which is why every collector is tied to viewLifecycleOwner.
     */
    private var _binding: FragmentViewCurrentReservationBinding? = null
    private val binding get() = _binding!!

    private var mCustomer: Customer? = null
    private var mVehicleList: List<Vehicle>? = null
    /**
     * Starts as the copy from the arguments and is overwritten by each FindReservation result, so
     * the cancel checks and every request use the latest server copy and its id.
     */
    private var mReservationZoneResponseDTO: ReservationResponseDTO? = null
    /**
     * Written only by updateSelectedVehicle when a registration is picked from the list dialog.
     */
    private var selectedVehicle: Vehicle? = null

    /**
     * Both view models are scoped to the hosting activity, so these instances and their flows are
     * shared with other fragments of that activity.
     */
    val payBookingViewModel by activityViewModels<PayBookingViewModel>()
    val payTicketViewModel by activityViewModels<PayTicketViewModel>()

    /**
     * Lazy because it needs resources and requireActivity(), which are only available once the
     * fragment is attached; it is built on the first qrCode call and reused for every redraw. The
     * logo takes 0.25 of the code's size with 0.2 natural padding, and dark modules use the
     * primary colour on a white background.
     */
    private val options: QrVectorOptions by lazy {
        createQrVectorOptions {
            padding = .1f
            fourthEyeEnabled = true

            background {
                color = QrVectorColor.Solid(resources.getColor(android.R.color.white))
            }

            logo {
                drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_logo_color_white_bg)
                size = .25f
                padding = QrVectorLogoPadding.Natural(.2f)
                shape = QrVectorLogoShape.Default
            }

            colors {
                dark = QrVectorColor.Solid(resources.getColor(R.color.colorPrimary))
            }

            shapes {
                darkPixel = QrVectorPixelShape.RoundCorners(.5f)
                ball = QrVectorBallShape.RoundCorners(.25f)
                frame = QrVectorFrameShape.RoundCorners(.25f)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewCurrentReservationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initData sends the two requests and observers then starts the collectors that handle their
     * results; the edit toolbar button starts hidden, so the edit holder it reveals stays hidden
     * too.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as NavigationActivity?)?.hideNavigation()

        initData()
        observers()
        onClicks()

        binding.toolbarEdit.visibility = View.GONE
    }

    private fun initData() {
        binding.viewReservationHistoryEmail.visibility = View.VISIBLE
        // The reservation argument is required: if "selected_reservation_response" is missing, the
        // !! throws when the view is created.
        mReservationZoneResponseDTO = arguments?.getParcelable<ReservationResponseDTO>("selected_reservation_response")!!
        mCustomer = navigationViewModel.getProfile?.customer

        // Each request first checks connectivity on its own, so with no network the connectivity
        // dialog can appear twice here.
        loadVehicleApi()
        findReservationZoneByIdApi()
    }

    private fun observers() {
        // Each flow gets its own coroutine; repeatOnLifecycle restarts collection each time the
        // view reaches STARTED and cancels it below that, so no event touches the binding while
        // the view is stopped or destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                payBookingViewModel.eventFindReservationFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }

                        is UiEvent.FindReservation -> {
                            Timber.e("UiEvent.FindReservation")
                            mReservationZoneResponseDTO = event.findReservation
                            initializeData(event.findReservation)
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                payBookingViewModel.eventCancelReservationFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }

                        is UiEvent.CancelReservation -> {
                            Timber.e("UiEvent.CancelReservation")
                            if (event.isSuccess) {

                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an earlier receipt event when a newer one
                // arrives.
                payBookingViewModel.eventReservationReceiptFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }

                        is UiEvent.ReservationReceipt -> {
                            Timber.e("UiEvent.ReservationReceipt = " + event.isSuccess)
                            if (event.isSuccess) {
                                Timber.e(
                                    "===========================SUCCESS " +
                                            "emailReservationReceiptApi=======================")
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                payTicketViewModel.usersVehicleFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }

                        is UiEvent.UsersVehicle -> {
                            Timber.e("UiEvent.UsersVehicle")

                            // An empty result is ignored, so any earlier list (or null) is kept.
                            if (event.usersVehicle.isNotEmpty()) {
                                mVehicleList = event.usersVehicle
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun onClicks() {
        // Navigates explicitly to the booking screen and asks the activity to switch to its
        // booking section, instead of popping the back stack.
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_viewCurrentReservationFragment_to_bookingFragment)
            (activity as NavigationActivity?)?.switchBooking()
        }

        binding.viewReservationHistoryCancel.setOnClickListener {
            mReservationZoneResponseDTO?.let {
                val endDate = it.endDate

                val currentDate = DateTime()

                // The duration is negative once endDate has passed, which falls under the
                // cannot-cancel check below.
                val remainingTime = Duration(currentDate, endDate)

                // standardHours truncates, and remainingMinutes holds only the minutes past those
                // whole hours: with 1 h 20 min left, standardMinutes is 80, remainingHours is 1
                // and remainingMinutes is 80 - 60 = 20. Both are used only for the log line.
                val remainingHours = remainingTime.standardHours.toInt()
                val remainingMinutes = remainingTime.standardMinutes.toInt() - remainingHours * 60

                Timber.d("updateRemainingTime Hours %d, Mins %d", remainingHours, remainingMinutes)

                // The total minutes remaining.
                val diffInMinutes = remainingTime.standardMinutes.toInt()
                Timber.d("diffMinutes = $diffInMinutes")

                // Cancelling is refused when fewer than 5 minutes remain, including after the end;
                // e.g. endDate 10:30 and now 10:27 gives 3 and a toast, while now 10:00 gives 30
                // and moves on to the refund check.
                if (diffInMinutes < 5) {
                    Toast.makeText(requireContext(),
                        getString(R.string.cannot_cancel_reservation),
                        Toast.LENGTH_LONG)
                        .show()
                } else if (!it.allowRefund!!) {
                    dialog(getString(R.string.error),
                        getString(R.string.cancelling_reservation_is_not_allowed))
                } else {
                    // The cancel request is sent only after the user confirms; its result arrives
                    // on eventCancelReservationFlow.
                    MaterialDialog(requireContext())
                        .title(text = getString(R.string.please_confirm))
                        .message(text = getString(R.string.please_ok_to_confirm_to_cancel_reservation))
                        .negativeButton(R.string.cancel_action)
                        .positiveButton()
                        .positiveButton(R.string.action_ok) {
                            stopReservationApi()
                        }
                        .show()
                }
            } ?: run {
                // Runs when no reservation is held, which is treated as already expired.
                Toast.makeText(requireContext(),
                    getString(R.string.canot_cancel_reservation_expired),
                    Toast.LENGTH_LONG)
                    .show()
            }
        }

        binding.viewReservationHistoryEmail.setOnClickListener {
            emailReservationReceiptApi()
        }

        binding.toolbarEdit.setOnClickListener {
            binding.viewReservationHistoryEditHolder.visibility = View.VISIBLE
        }

        binding.viewReservationHistoryChangeRego.setOnClickListener {
            // Builds the dialog list from the vehicles that have a registration; the chosen text
            // is then matched back to a vehicle by comparing registration strings.
            val regoList = arrayListOf<String>()
            for (index in mVehicleList?.indices!!) {
                mVehicleList?.get(index)?.registration?.let { it1 -> regoList.add(it1) }
            }

            val md = MaterialDialog(requireActivity())
                .title(R.string.select_vehicle)
            md.listItems(items = regoList) { _, _, text ->
                for (index in 0 until mVehicleList!!.size) {
                    if (mVehicleList!![index].registration!! == text) {
                        Timber.e("updateSelectedVehicle === ${mVehicleList!![index]}")

                        updateSelectedVehicle(mVehicleList!![index])

                        md.dismiss()
                    }
                }
            }
            md.show()
        }
    }

    /**
     * Like the three wrappers below, this shows the connectivity dialog and returns without a
     * request when offline; otherwise the view model is triggered and the answer arrives on the
     * flow collected in observers.
     */
    private fun loadVehicleApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg))
            return
        }

        payTicketViewModel.onUsersVehicleFlowEvent()
    }

    private fun findReservationZoneByIdApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg))
            return
        }

        payBookingViewModel.onFindReservationEvent(mReservationZoneResponseDTO?.id)
    }

    private fun stopReservationApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg))
            return
        }

        payBookingViewModel.onCancelReservationEvent(mReservationZoneResponseDTO?.id)
    }

    private fun emailReservationReceiptApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg))
            return
        }

        payBookingViewModel.onReservationReceiptEvent(mReservationZoneResponseDTO?.id)
    }

    private fun initializeData(reservationResponseDTO: ReservationResponseDTO) {
        // When there is no carpark image, the default drawable is loaded; otherwise Coil loads the
        // zone's image, showing the default while it loads and crossfading when it arrives.
        if (reservationResponseDTO.zone?.carparkImage == null) {
            binding.viewReservationHistoryLogo.apply {
                load(R.drawable.ic_default) {
                    crossfade(true)
                    placeholder(R.drawable.ic_default)
                }
            }
        } else {
            binding.viewReservationHistoryLogo.apply {
                load(reservationResponseDTO.zone!!.carparkImage) {
                    crossfade(true)
                    placeholder(R.drawable.ic_default)
                }
            }
        }

        // The zone id is shown as the zone name, and a null id becomes empty text.
        binding.viewCurrentReservationZoneName.text = reservationResponseDTO.zone?.zoneId ?: ""
        binding.viewReservationHistoryZoneAddress.text = reservationResponseDTO.zone?.streetName

        val timeDateManager = TimeDateManager()

        // Each date line is the date text, a space and the hours-and-minutes text, both formatted
        // for the organisation's time zone; the entry line passes that time zone through as
        // nullable.
        binding.viewReservationHistoryEntryDate.text =
            timeDateManager.getDateHistoryTimeOfOrgTimeZone(
                reservationResponseDTO.startDate!!,
                reservationResponseDTO.zone?.organisation?.timezone) +
                    " " + timeDateManager.getHourAndMinsTimeOfOrgTimeZone(
                reservationResponseDTO.startDate!!,
                reservationResponseDTO.zone?.organisation?.timezone)

        // Unlike the entry line, the exit line asserts that zone and organisation are present and
        // throws if either is null.
        binding.viewReservationHistoryExitDate.text =
            timeDateManager.getDateHistoryTimeOfOrgTimeZone(
                reservationResponseDTO.endDate!!,
                reservationResponseDTO.zone!!.organisation!!.timezone) +
                    " " + timeDateManager.getHourAndMinsTimeOfOrgTimeZone(
                reservationResponseDTO.endDate!!,
                reservationResponseDTO.zone!!.organisation!!.timezone)

        // Uppercased with the default locale here, while updateSelectedVehicle uses Locale.ROOT.
        binding.viewReservationHistoryVehicle.text =
            reservationResponseDTO.vehicle?.registration?.uppercase(Locale.getDefault()) ?: ""

        // The displayed total is amount plus surcharge, prefixed with a dollar sign.
        binding.viewReservationHistoryAmount.text = "$" + reservationResponseDTO.amount?.add(
            reservationResponseDTO.surcharge
        )

        qrCode(reservationResponseDTO)
    }

    private fun qrCode(reservationResponseDTO: ReservationResponseDTO) {
        // The QR content is the reservation's qrCode as text, drawn with the shared lazy options
        // and rasterised to a 512 by 512 bitmap.
        val qrCode = reservationResponseDTO.qrCode.toString()
        binding.viewReservationHistorySyrenixCode.setImageBitmap(
            QrCodeDrawable({ qrCode }, options).toBitmap(512, 512))
    }

    /**
     * The registration on screen is updated at once, before the server answers; the update request
     * carries the stored reservation id and the chosen vehicle's id.
     */
    private fun updateSelectedVehicle(vehicle: Vehicle) {
        Timber.d("updateSelectedVehicle()")
        selectedVehicle = vehicle
        binding.viewReservationHistoryVehicle.text = vehicle.registration?.uppercase(Locale.ROOT)
            ?: ""

        payBookingViewModel.onUpdateReservationFlowEvent(mReservationZoneResponseDTO?.id,
            vehicle.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, which this fragment
        // outlives; any later use of binding throws.
        _binding = null
    }
}
