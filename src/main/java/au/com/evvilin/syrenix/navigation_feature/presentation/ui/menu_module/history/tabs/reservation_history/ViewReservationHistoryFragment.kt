/*
 * Shows the details of one past reservation passed in through the fragment arguments: carpark
 * image, zone, entry and exit times, vehicle, address, total charge, code text and a QR image of
 * that code. onViewCreated reads the argument first, then initData fills the views, observers
 * starts listening to the shared MenuViewModel, and onClicks wires the buttons. Resending the
 * receipt goes from the email dialog through emailWithOutCustomEmailAPI to the view model. The
 * observer then hides the progress bar that emailWithOutCustomEmailAPI showed and reports the
 * result in a dialog.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.databinding.FragmentViewReservationHistoryBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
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
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class ViewReservationHistoryFragment : Hilt_ViewReservationHistoryFragment() {

    /**
     * Backing field for binding, set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentViewReservationHistoryBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    internal val menuViewModel: MenuViewModel by activityViewModels()
    /**
     * Set once from the arguments in onViewCreated and read later by initData and by the resend
     * request for its id.
     */
    private var mReservationZoneResponseDTO: ReservationResponseDTO? = null
    /**
     * Filled by loadCustomerApi and used to prefill the resend dialog; stays null, and the field
     * empty, when no customer profile is available.
     */
    private var mEmail: String? = null

    /**
     * Built on first access, which is the qrDialog call during initData, so resources and
     * requireActivity are read while the fragment is attached; later renders reuse the same
     * options.
     */
    private val options: QrVectorOptions by lazy {
        createQrVectorOptions {
            // Fractions here are relative to the QR size: 0.1 padding around the code and, below,
            // a logo covering a quarter of it.
            padding = .1f
            fourthEyeEnabled = true
            background {
                color = QrVectorColor.Solid(
                    resources.getColor(android.R.color.white)
                )
            }

            logo {
                drawable = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_logo_color_white_bg
                )
                size = .25f
                padding = QrVectorLogoPadding.Natural(.2f)
                shape = QrVectorLogoShape.Default
            }
            colors {
                dark = QrVectorColor.Solid(resources.getColor(R.color.colorPrimary))
            }
            shapes {
                darkPixel = QrVectorPixelShape.RoundCorners(0.5f)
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

        _binding = FragmentViewReservationHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        // The caller must put a ReservationResponseDTO under this key; without it the non-null
        // assertion throws before any view is filled.
        mReservationZoneResponseDTO =
            arguments?.getParcelable<ReservationResponseDTO>("selected_reservation_response")!!
        initData()
        observers()
        onClicks()
    }

    private fun initData() {
        mReservationZoneResponseDTO?.let {
            val reservationHistoryZoneUrl = it.zone?.carparkImage
            if (reservationHistoryZoneUrl == null) {
                // Falls back to the app logo when the zone or its carpark image URL is missing.
                binding.viewReservationHistoryLogo.load(R.drawable.ab_icon_logo) {
                    crossfade(true)
                }
            } else {
                //Load image with Coil
                binding.viewReservationHistoryLogo.load(reservationHistoryZoneUrl) {
                    crossfade(true)
                }
            }

            // A missing zone gives an empty name here and an empty address below rather than null
            // text.
            binding.viewCurrentReservationZoneName.text = it.zone?.zoneId ?: ""
            val timeDateManager = TimeDateManager()
            val startDate = it.startDate
            // A null start or end date leaves the text null, which a TextView shows as empty.
            val formattedStartDate = if (startDate != null) {
                timeDateManager.getDateAndTime(startDate)
            } else {
                null
            }
            binding.viewReservationHistoryEntryDate.text = formattedStartDate

            val endDate = it.endDate
            val formattedEndDate = if (endDate != null) {
                timeDateManager.getDateAndTime(endDate)
            } else {
                null
            }
            binding.viewReservationHistoryExitDate.text = formattedEndDate
            binding.viewReservationHistoryVehicle.text =
                it.vehicle?.registration?.uppercase()
                    ?: ""
            binding.viewReservationHistoryZoneAddress.text = it.zone?.streetName ?: ""
            // The displayed total is the amount with the surcharge added, shown after a "$ "
            // prefix.
            val finalAmount = it.amount?.add(it.surcharge)
            binding.viewReservationHistoryAmount.text = "$ $finalAmount"
            // Renders the QR from the same qrCode value that is written as text on the next line.
            qrDialog(it)
            binding.viewReservationHistoryEtin.text = it.qrCode ?: ""
            // Runs during view setup so mEmail is ready before the user can open the resend
            // dialog.
            loadCustomerApi()
        }
    }


    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it returns
            // to that state, so dialogs are never shown on a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.resendReservationEmailHistoryFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            val activity = (activity as NavigationActivity?)
                            // The progress bar is hidden for errors as well as for results,
                            // because emailWithOutCustomEmailAPI shows it with no timeout of its
                            // own.
                            activity?.hideProgressBar()
                            // The error dialog appears only when the event carries a body.
                            event.body?.let { it1 -> dialog(event.header, it1) }
                        }
                        is UiEvent.ResendReservationEmail -> {
                            Timber.e("UiEvent.ResendReservationEmail")
                            val activity = (activity as NavigationActivity?)
                            activity?.hideProgressBar()
                            // An unsuccessful result only hides the progress bar and shows no
                            // dialog.
                            if (event.isSuccess) {
                                val header: String = getString(R.string.success)
                                val msg: String =
                                    getString(R.string.receipt_has_been_sent_to_email)
                                dialog(header, msg)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun onClicks() {

        binding.toolbarBack.setOnClickListener {
            // Goes back through an explicit navigation action to the history screen instead of
            // popping the back stack.
            findNavController().navigate(R.id.action_viewReservationHistoryFragment_to_historyFragment)
        }

        binding.viewReservationHistoryEmail.setOnClickListener {
            // The positive button passes only the reservation id onward; the text in the input
            // field is not read here.
            val dialog = MaterialDialog(requireActivity())
                .customView(R.layout.picker_input)
                .negativeButton(R.string.cancel_action)
                .positiveButton(text = getString(R.string.resend)) { _ ->
                    emailWithOutCustomEmailAPI()
                }
            dialog.getCustomView()
            val title = dialog.findViewById<TextView>(R.id.picker_title)
            title.text = getString(R.string.resend_receipt)
            val etEmail = dialog.findViewById<EditText>(R.id.picker_input)
            // Prefills the field with the customer email loaded in loadCustomerApi, or leaves it
            // empty when mEmail is null.
            etEmail.setText(mEmail)
            dialog.show()
        }
    }


    private fun emailWithOutCustomEmailAPI() {
        // Checked before the progress bar is shown: offline, no request is sent, so no event would
        // arrive to hide it.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val header: String = getString(R.string.no_connectivity_title)
            val msg: String = getString(R.string.no_connectivity_msg)
            dialog(header, msg)
            return
        }

        val activity = (activity as NavigationActivity?)
        activity?.showProgressBar()
        // The outcome comes back later through resendReservationEmailHistoryFlow, which observers
        // collects.
        menuViewModel.onResendReservationEmailHistoryFlowEvent(
            ticketID = mReservationZoneResponseDTO?.id,
        )
    }

    private fun loadCustomerApi() {
        val currentCustomer = navigationViewModel.getProfile?.customer
        currentCustomer?.let {
            mEmail = it.email
        }
    }

    private fun qrDialog(
        reservationZoneResponseDTO: ReservationResponseDTO?
    ) {
        // Returns early without a QR code, so the image view keeps whatever the layout set.
        val etin = reservationZoneResponseDTO?.qrCode ?: return
        // The vector drawable is rasterised to a 512 by 512 bitmap before it is set on the image
        // view.
        binding.viewReservationHistorySyrenixCode.setImageBitmap(
            QrCodeDrawable(
                data = { etin },
                options = options
            ).toBitmap(
                512,
                512
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding when the view is destroyed; any later binding access throws
        // until onCreateView runs again.
        _binding = null
    }
}
