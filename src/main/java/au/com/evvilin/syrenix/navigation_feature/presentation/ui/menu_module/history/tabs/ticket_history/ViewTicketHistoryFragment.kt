/*
 * Shows the details of one past parking ticket and lets the user ask for its receipt to be emailed
 * again. The ticket arrives as a Parcelable argument in onViewCreated. initData copies its fields
 * into the bound views and reads the customer email into mEmail. The resend dialog later prefills
 * that address, and the positive button passes it to MenuViewModel. The result of the resend comes
 * back on resendTicketHistoryFlow, which observers collects to show a success or error dialog.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.NewTicketHistory
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentViewTicketHistoryBinding
import au.com.evvilin.syrenix.navigation_feature.domain.request.EmailRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import org.joda.time.Duration
import timber.log.Timber

@AndroidEntryPoint
class ViewTicketHistoryFragment : Hilt_ViewTicketHistoryFragment() {

    /**
     * The binding is only set between onCreateView and onDestroyView, so binding throws outside
     * that window.
     */
    private var _binding: FragmentViewTicketHistoryBinding? = null
    private val binding get() = _binding!!

    /**
     * The view model is scoped to the activity, so resend results are shared with other fragments
     * of the same activity.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()

    /**
     * Set once from the arguments, and read by initData, updateDuration and the resend request.
     */
    private var mTicket: NewTicketHistory? = null
    /**
     * Filled by loadCustomerApi, then used both to prefill the resend dialog and as the address
     * sent in EmailRequest.
     */
    private var mEmail: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewTicketHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")

        // The !! makes a missing "selectedTicket" argument crash here, so every later use of
        // mTicket can assume it is present.
        mTicket = arguments?.getParcelable<NewTicketHistory>("selectedTicket")!!

        // initData must run before onClicks can be used, because loadCustomerApi at its end is
        // what fills mEmail for the dialog.
        initData()
        observers()
        onClicks()
    }

    private fun initData() {

        // When the ticket has no carpark image, the bundled logo drawable is shown in its place.
        if (mTicket?.carparkImage == null) {
            binding.viewHistoryLogo.load(R.drawable.ab_icon_logo){
                crossfade(true)
            }
        } else {
            binding.viewHistoryLogo.load(mTicket!!.carparkImage) {
                crossfade(true)

            }
        }

        binding.viewHistoryZone.text = mTicket?.zoneId ?: ""

        val timeDateManager = TimeDateManager()

        // A missing entered or exited time sets the text to null, which leaves that view empty.
        binding.viewHistoryFrom.text = mTicket?.entered?.let { timeDateManager.getDateAndTime(it) }
        binding.viewHistoryTo.text = mTicket?.exited?.let { timeDateManager.getDateAndTime(it) }

        mTicket?.let { updateDuration(it) }

        binding.viewHistoryVehicle.text = mTicket?.registration?.uppercase() ?: ""
        binding.viewHistoryZoneRef.text = mTicket?.zoneReference ?: ""
        binding.viewHistoryZoneLocation.text = mTicket?.zoneStreetName ?: ""

        // Amounts are rounded half-up to two decimals, so a GST of 1.005 shows as "$ 1.01". A null
        // GST shows just "$ ".
        binding.viewHistoryGst.text = "$ ${mTicket?.gst?.setScale(2, RoundingMode.HALF_UP) ?: ""}"
        val surchargeBigDecimal: BigDecimal

        if (mTicket?.surcharge == null) {
            surchargeBigDecimal = mTicket?.paidAmount!!
            binding.viewHistorySurcharge.text = "$ 0${mTicket!!.currencyCode}"
        } else {
            surchargeBigDecimal = mTicket?.paidAmount!!
            binding.viewHistorySurcharge.text =
                "$ ${mTicket!!.surcharge!!.setScale(2, RoundingMode.HALF_UP)}"
        }

        binding.viewHistoryAmount.text =
            "$ ${surchargeBigDecimal.setScale(2, RoundingMode.HALF_UP)}"

        // The promocode row is hidden entirely when the code is null or empty, rather than shown
        // blank.
        if (mTicket!!.promocode.isNullOrEmpty()) {

            binding.viewHistoryPromocodeHolder.visibility = View.GONE
        } else {
            binding.viewHistoryPromocodeHolder.visibility = View.VISIBLE
            binding.viewHistoryPromocode.text = mTicket!!.promocode
        }

        loadCustomerApi()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the view is STARTED and restarts on each return to
                // that state, so events are not handled in the background.
                menuViewModel.resendTicketHistoryFlow.collect {
                    when (it) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $it.errorString")
                            // An error with a null body skips only this emission, and collection
                            // continues.
                            val body= it.body?: return@collect
                            dialog(it.header,body )
                        }
                        is UiEvent.ResendTicket -> {
                            Timber.e("UiEvent.ResendTicket")

                            // A failed resend shows no dialog here.
                            if (it.isSuccess) {
                                dialog(
                                    getString(R.string.success),
                                    getString(R.string.receipt_has_been_sent_to_email)
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun updateDuration(selectedTicket: NewTicketHistory?) {
        // The duration is multiplied by 60 and then by 1000, so it is treated as minutes, with
        // null treated as zero.
        val durationFor = selectedTicket?.duration?.let { it * 60 } ?: 0L

        var duration = Duration(durationFor * 1000)

        val hours = duration.standardHours.toInt()
        // Minutes are what is left after whole hours. For example, 135 minutes gives 2 hours and
        // 135 - 120 = 15 minutes.
        val minutes = duration.standardMinutes.toInt() - (hours * 60)

        val resources = resources
        when {
            // Anything under an hour shows minutes only, for example 45 minutes. A null duration
            // shows 0 minutes.
            hours < 1 -> {
                binding.viewHistoryDuration.text = String.format(
                    "%s",
                    resources.getQuantityString(R.plurals.durationMinutes, minutes, minutes)
                )
            }
            // Above 24 hours only whole days show, so 3000 minutes (50 hours) becomes "2 day(s)".
            // Exactly 24 hours falls through to the hours-only branch.
            hours > 24 -> {
                binding.viewHistoryDuration.text = String.format(
                    "%d day(s)",
                    duration.standardDays
                )
            }
            // Hours and minutes are shown only when minutes are non-zero. Whole hours use the else
            // branch.
            minutes > 0 -> {
                binding.viewHistoryDuration.text = String.format(
                    "%s %s",
                    resources.getQuantityString(R.plurals.durationHours, hours, hours),
                    resources.getQuantityString(R.plurals.durationMinutes, minutes, minutes)
                )
            }
            else -> {
                binding.viewHistoryDuration.text =
                    String.format("%s", resources.getQuantityString(R.plurals.durationHours, hours, hours))
            }
        }

    }

    fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_viewTicketHistoryFragment_to_historyFragment)
        }

        binding.viewHistoryEmail.setOnClickListener {

            // The dialog inflates picker_input, retitles it and prefills the input with mEmail.
            // Resend then calls emailWithOutCustomEmailAPI.
            val dialog = MaterialDialog(requireActivity())
                .customView(R.layout.picker_input)
                .negativeButton(R.string.cancel_action)
                .positiveButton(text = getString(R.string.resend)) { _ ->
                    emailWithOutCustomEmailAPI()
                }
            dialog.getCustomView()
            dialog.findViewById<TextView>(R.id.picker_title).text =
                getString(R.string.resend_receipt)
            dialog.findViewById<EditText>(R.id.picker_input).setText(mEmail)
            dialog.show()
        }
    }

    private fun loadCustomerApi() {
        // With no profile or customer, the method returns early and mEmail stays null.
        val customer = navigationViewModel.getProfile?.customer ?: return
        mEmail = customer.email
    }

    private fun emailWithOutCustomEmailAPI() {

        // Without a network, a connectivity dialog is shown and no request is made.
        if (!Utils.isNetworkAvailable(this.requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }

        // The ticket id and type are passed together with mEmail. The outcome arrives later
        // through resendTicketHistoryFlow.
        menuViewModel.onResendTicketFlowEvent(
            mTicket?.id,
            mTicket?.ticketType,
            EmailRequest(mEmail)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to stop views being
        // touched after they are destroyed.
        _binding = null
    }

}
