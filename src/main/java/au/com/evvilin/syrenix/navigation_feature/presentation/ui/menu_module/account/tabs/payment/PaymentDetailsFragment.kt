/*
 * Shows the customer's first stored payment card (masked number, month/year expiry and brand logo)
 * and lets the user either update or add a card through the registration screen, or delete it.
 * Three collectors on activity-scoped view models feed the screen while the view is at least
 * STARTED: one for active tickets, one for delete results and one for customer loads. On view
 * creation the collectors start first; then active tickets are requested, the cached profile is
 * drawn at once, and a fresh customer load is requested. Each customer result redraws the card and
 * requests active tickets again, and each successful delete reloads the customer. Both buttons
 * check the filtered ticket list and proceed only when it is empty or every ticket in it has car
 * park type id 3.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.FundingSource
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.TicketType
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentPaymentDetailsBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel

import coil.load

import com.afollestad.materialdialogs.MaterialDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import timber.log.Timber

@AndroidEntryPoint
class PaymentDetailsFragment : Hilt_PaymentDetailsFragment() {

    private var _binding: FragmentPaymentDetailsBinding? = null
    /**
     * Non-null accessor over _binding, so it throws if it is used before onCreateView or after
     * onDestroyView has cleared the field.
     */
    private val binding get() = _binding!!

    /**
     * First entry of the customer's fundingSources, set by both render paths; its id is what a
     * delete sends, so it stays null when the customer has no card.
     */
    var fundingSource: FundingSource? = null

    /**
     * Written by both the cached and the network render paths but not read anywhere in this class.
     */
    private var mCustomer: Customer? = null

    private val menuViewModel: MenuViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()

    /**
     * Active tickets that survive the filter in the GetActiveTickets branch. It stays empty until
     * the first result arrives, so until then both buttons behave as if there were no session.
     */
    private val mTicketList: MutableList<Ticket> = emptyList<Ticket>().toMutableList()

    /**
     * Sent as "is_update" to the registration screen. It starts as "update" and is switched to
     * "add" whenever a render finds no funding source.
     */
    private var updateOrAddString = "update"
    val PATTERN = "MM/yyyy"
    /**
     * Prints the parsed expiry as month/year; for example "2027-03-31" is parsed with the
     * yyyy-MM-dd pattern below and printed as "03/2027".
     */
    val formatter: DateTimeFormatter = DateTimeFormat.forPattern(PATTERN)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = FragmentPaymentDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")
        // Collectors start before initData and loadCustomerApi issue their requests, and onClicks
        // reads the list that the first collector fills.
        observers()
        initData()
        onClicks()

        // Network refresh after the cached render in initData; its result redraws the same views
        // through loadCustomerFlow.
        loadCustomerApi()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun observers() {
        // Each launch is tied to the view lifecycle; collection is cancelled when the view drops
        // below STARTED and restarts when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionViewModel.getActiveTicketsFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.GetActiveTickets -> {
                            Timber.e("UiEvent.GetActiveTickets")
                            Timber.d("GetActiveTickets Size = ${event.getActiveTickets.size}")
                            // Each result replaces the list rather than adding to it, so tickets
                            // that have ended since the last load disappear from the gate.
                            mTicketList.clear()

                            val tempTicketList = event.getActiveTickets

                            for (i in tempTicketList.indices) {

                                // Tickets of car park type 3 are always kept
                                if (tempTicketList[i].zone?.carParkType?.id == 3L) {
                                    mTicketList.add(tempTicketList[i])
                                } else {
                                    Timber.d("i = $i")
                                    val id =
                                        tempTicketList[i].id
                                    // Used only for logging; the !! on exited means every ticket
                                    // that is not type 3 must carry an exit time.
                                    val expired =
                                        hasExpired(tempTicketList[i].exited!!)
                                    Timber.i("Expired = $id  ---  $expired")

                                    Timber.i("tempTicketList[i].ticketType = ${tempTicketList[i].ticketType}")

                                    // Kept when the exit time is now or later, or when the type
                                    // string equals IPARK, BEACON or BEACON_PERMIT whatever its
                                    // time. For example, a ticket of another type that exited
                                    // yesterday is dropped.
                                    if (
                                        !tempTicketList[i].exited!!.isBeforeNow() ||
                                        tempTicketList[i].ticketType.equals(TicketType.IPARK.toString()) ||
                                        tempTicketList[i].ticketType.equals(TicketType.BEACON.toString()) ||
                                        tempTicketList[i].ticketType.equals(TicketType.BEACON_PERMIT.toString())
                                    ) {
                                        Timber.i("ADDED TO TEMPTICKET = ${tempTicketList[i].id}")
                                        mTicketList.add(tempTicketList[i])
                                    }

                                }
                            }

                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.getDeleteCreditCardFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.DeleteCreditCard -> {
                            Timber.e("UiEvent.DeleteCreditCard")

                            // Reloads the customer so the redraw shows the remaining card, or
                            // switches to the "add" state when none is left.
                            loadCustomerApi()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.loadCustomerFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.LoadCustomer -> {
                            Timber.e("UiEvent.LoadCustomer")

                            mCustomer = event.customer

                            // Only index 0 is shown; any further funding sources are ignored by
                            // this screen.
                            if (event.customer.fundingSources.isNotEmpty()) {
                                fundingSource = event.customer.fundingSources[0]
                                binding.paymentDetailsAccNo.text = fundingSource!!.obfuscatedCardNumber
                                val expiry = fundingSource!!.expiryDate
                                val dtFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

                                // The expiry must be in yyyy-MM-dd form; Joda's parseDateTime
                                // throws on any other format.
                                val dateTime = dtFormatter.parseDateTime(expiry)
                                binding.paymentDetailsAccExpDate.text = formatter.print(dateTime)
                                // Matches exact strings only; for any other card type no new image
                                // is loaded, although the image view is still made visible below.
                                when (fundingSource!!.cardType) {
                                    "VISA" -> {
                                        binding.paymentDetailsCcImage.load(R.drawable.logo_visa_card) {
                                            crossfade(true)
                                            placeholder(R.drawable.ic_car1)
                                            // The VISA logo is requested at 250×100; the other two
                                            // brands use 120×120.
                                            size(250, 100)
                                        }
                                    }
                                    "MASTERCARD" -> {
                                        binding.paymentDetailsCcImage.load(R.drawable.logo_master_card) {
                                            crossfade(true)
                                            placeholder(R.drawable.ic_car1)
                                            size(120, 120)
                                        }
                                    }
                                    "AMERICAN_EXPRESS" -> {
                                        binding.paymentDetailsCcImage.load(R.drawable.logo_american_express) {
                                            crossfade(true)
                                            placeholder(R.drawable.ic_car1)
                                            size(120, 120)
                                        }
                                    }

                                }

                                binding.paymentDetailsAccNo.visibility = View.VISIBLE
                                binding.paymentDetailsAccExpDate.visibility = View.VISIBLE
                                binding.paymentDetailsNoCc.visibility = View.GONE
                                binding.paymentDetailsUpdateOrAddButton.text =
                                    getString(R.string.update)
                                binding.paymentDetailsDelete.visibility = View.VISIBLE
                                // Keeps the navigation argument in step with the button label.
                                updateOrAddString = "update"

                                binding.paymentDetailsCcImage.visibility = View.VISIBLE
                            } else {
                                // INVISIBLE keeps the number and expiry rows in the layout, while
                                // the image collapses with GONE.
                                binding.paymentDetailsAccNo.visibility = View.INVISIBLE
                                binding.paymentDetailsAccExpDate.visibility = View.INVISIBLE
                                binding.paymentDetailsCcImage.visibility = View.GONE
                                binding.paymentDetailsNoCc.visibility = View.VISIBLE
                                binding.paymentDetailsUpdateOrAddButton.text =
                                    getString(R.string.add)
                                binding.paymentDetailsDelete.visibility = View.GONE
                                updateOrAddString = "add"
                            }

                            // Active tickets are fetched again after every customer load, so the
                            // button gate reflects current sessions.
                            loadActiveTicketsApi()
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        // Requests tickets over the network, then draws whatever customer is already held in the
        // cached profile.
        loadActiveTicketsApi()
        loadCustomer()
    }

    private fun onClicks() {

        // Registration opens only when no ticket in mTicketList has a car park type id other than
        // 3. For example, the list [3, 1] reaches the second ticket, shows the dialog and returns,
        // while [3, 3] passes the loop and navigates. A single ticket gets the same result from
        // the size == 1 branch.
        binding.paymentDetailsUpdateOrAddButton.setOnClickListener {

            Timber.e("mTicketList size = ${mTicketList.size}")

            if (mTicketList.isEmpty()) {
                goToRegisterCC()
            } else if (mTicketList.size == 1) {
                if (mTicketList[0].zone?.carParkType?.id?.equals(3L) == true) {
                    goToRegisterCC()
                } else {
                    dialog(
                        getString(R.string.delete_action),
                        getString(R.string.there_is_an_active_session_updating_credit_card_is_prohibited)
                    )
                }
            } else if (mTicketList.size >= 1) {
                for (i in mTicketList.indices) {
                    if (mTicketList[i].zone?.carParkType?.id?.equals(3L) == true) {
                        Timber.e("mTicketList[i].zone?.carParkType?.id = ${mTicketList[i].zone?.carParkType?.id}")

                    } else {
                        dialog(
                            getString(R.string.delete_action),
                            getString(R.string.there_is_an_active_session_updating_credit_card_is_prohibited)
                        )
                        return@setOnClickListener
                    }
                }
                goToRegisterCC()
            }
        }

        // Uses the same gate as the update button, but success leads to a confirmation dialog
        // rather than straight to deletion.
        binding.paymentDetailsDelete.setOnClickListener {
            if (mTicketList.isEmpty()) {
                deleteCreditCard()
            } else if (mTicketList.size == 1) {
                if (mTicketList[0].zone?.carParkType?.id?.equals(3L) == true) {
                    deleteCreditCard()
                } else {
                    dialog(
                        getString(R.string.delete_action),
                        getString(R.string.there_is_an_active_session_updating_credit_card_is_prohibited)
                    )
                }
            } else if (mTicketList.size >= 1) {
                for (i in mTicketList.indices) {
                    if (mTicketList[i].zone?.carParkType?.id?.equals(3L) == true) {
                        Timber.e("mTicketList[i].zone?.carParkType?.id = ${mTicketList[i].zone?.carParkType?.id}")

                    } else {
                        dialog(
                            getString(R.string.delete_action),
                            getString(R.string.there_is_an_active_session_updating_credit_card_is_prohibited)
                        )
                        return@setOnClickListener
                    }
                }
                deleteCreditCard()
            }
        }
    }

    private fun loadCustomer() {
        // Draws from the profile already held by navigationViewModel; when there is no profile or
        // customer, nothing is changed and the screen waits for the network load.
        navigationViewModel.getProfile?.customer?.let { customer ->
            mCustomer = customer
            if (customer.fundingSources.isNotEmpty()) {
                fundingSource = customer.fundingSources[0]
                binding.paymentDetailsAccNo.text = fundingSource!!.obfuscatedCardNumber
                val expiry = fundingSource!!.expiryDate
                val dtFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

                val dateTime = dtFormatter.parseDateTime(expiry)
                binding.paymentDetailsAccExpDate.text = formatter.print(dateTime)
                when (fundingSource!!.cardType) {
                    "VISA" -> {
                        binding.paymentDetailsCcImage.load(R.drawable.logo_visa_card) {
                            crossfade(true)
                            placeholder(R.drawable.ic_car1)
                            size(250, 100)
                        }
                    }
                    "MASTERCARD" -> {
                        binding.paymentDetailsCcImage.load(R.drawable.logo_master_card) {
                            crossfade(true)
                            placeholder(R.drawable.ic_car1)
                            size(120, 120)
                        }
                    }
                    "AMERICAN_EXPRESS" -> {
                        binding.paymentDetailsCcImage.load(R.drawable.logo_american_express) {
                            crossfade(true)
                            placeholder(R.drawable.ic_car1)
                            size(120, 120)
                        }
                    }

                }

                binding.paymentDetailsAccNo.visibility = View.VISIBLE
                binding.paymentDetailsAccExpDate.visibility = View.VISIBLE
                binding.paymentDetailsNoCc.visibility = View.GONE
                binding.paymentDetailsUpdateOrAddButton.text =
                    getString(R.string.update)
                binding.paymentDetailsDelete.visibility = View.VISIBLE
                updateOrAddString = "update"

                binding.paymentDetailsCcImage.visibility = View.VISIBLE
            } else {
                binding.paymentDetailsAccNo.visibility = View.INVISIBLE
                binding.paymentDetailsAccExpDate.visibility = View.INVISIBLE
                binding.paymentDetailsCcImage.visibility = View.GONE
                binding.paymentDetailsNoCc.visibility = View.VISIBLE
                binding.paymentDetailsUpdateOrAddButton.text =
                    getString(R.string.add)
                binding.paymentDetailsDelete.visibility = View.GONE
                updateOrAddString = "add"
            }
        }

    }

    /**
     * When offline, a dialog is shown and mTicketList keeps its previous contents.
     */
    private fun loadActiveTicketsApi() {
        if (Utils.isNetworkAvailable(requireContext())) {
            sessionViewModel.onGetActiveTicketsEvent()
        } else {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
        }
    }

    private fun deleteCreditCard() {
        // Nothing is sent unless the user presses the confirm button; cancel only closes the
        // dialog.
        MaterialDialog(requireContext()).show {
            title(R.string.please_confirm)
            message(text = getString(R.string.press_ok_to_confirm_you_want_to_remove_your_stored_card_details))
            positiveButton(R.string.confirm) {
                deleteCreditCardApi()
            }
            negativeButton(R.string.cancel_action)
        }
    }

    private fun deleteCreditCardApi() {
        if (Utils.isNetworkAvailable(requireContext())) {
            // Passes fundingSource?.id, which is null if no card has been drawn yet.
            menuViewModel.onDeleteCreditCardEvent(fundingSource?.id)
        } else {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
        }
    }

    /**
     * Its result arrives through loadCustomerFlow, which draws the card and then requests active
     * tickets.
     */
    private fun loadCustomerApi() {
        if (Utils.isNetworkAvailable(requireContext())) {
            menuViewModel.onLoadCustomerEvent()
        } else {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
        }
    }

    private fun hasExpired(exited: DateTime): Boolean {
        // True only when the exit time is strictly before the current instant.
        return exited.isBeforeNow
    }

    private fun goToRegisterCC() {
        val bundle = Bundle()
        // "is_update" carries "update" or "add", and "from_payment_details" marks the screen the
        // user came from.
        bundle.putString("is_update", updateOrAddString)
        bundle.putString("from_payment_details", "from_payment_details")

        findNavController().navigate(
            R.id.action_accountFragment_to_registerCreditCardFragment,
            bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep references to the destroyed view tree.
        _binding = null
    }

}
