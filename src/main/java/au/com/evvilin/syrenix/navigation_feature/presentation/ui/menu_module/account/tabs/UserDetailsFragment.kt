/*
 * Shows and edits the signed-in customer's profile and sends profile updates or account deletion
 * through the activity-scoped MenuViewModel. onViewCreated starts the flow collectors first, then
 * fills the form from the profile held by navigationViewModel, then wires the click handlers, so
 * the collectors are already running before any request can be made. The country and state lists
 * come from RegisterViewModel flows into listOfCountry and listOfState, and the chosen entries sit
 * in selectedCountry and selectedState. Phone parsing, validation and the region check all use the
 * selected country's ISO code and one lazily created PhoneNumberUtil.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterViewModel
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.State
import au.com.evvilin.syrenix.databinding.FragmentUserDetailsBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.domain.request.CustomerRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItems
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberType
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.ArrayList
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class UserDetailsFragment : Hilt_UserDetailsFragment() {

    /**
     * Shared with the host activity, so update and delete results outlive this fragment's view;
     * registerViewModel and loginViewModel below are scoped to the fragment instead.
     */
    internal val menuViewModel: MenuViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window hits the
     * !! on a null _binding and throws.
     */
    internal val binding get() = _binding!!

    /**
     * Set only by loadCustomerApi from the cached profile; updateUserApi compares each form field
     * against it to decide whether to send the stored value or the typed one.
     */
    private var mCustomer: Customer? = null
    internal var password: String? = null

    var listOfCountry: List<Country>? = null
    var selectedCountry: Country? = null

    var listOfState: List<State>? = null
    var selectedState: State? = null

    private var _binding: FragmentUserDetailsBinding? = null

    /**
     * Created on first use by whichever of the editor listener, loadCustomerDetails or
     * updateUserApi runs first, hence the isInitialized check in each of them.
     */
    private lateinit var util: PhoneNumberUtil
    internal val registerViewModel: RegisterViewModel by viewModels()
    internal val loginViewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentUserDetailsBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        observers()
        initData()
        onClicks()
    }

    private fun observers() {
        // Each collector runs in its own coroutine because collect suspends and would block any
        // collector after it; repeatOnLifecycle cancels them when the view drops below STARTED and
        // restarts them when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                EventGetCountryCollector(this@UserDetailsFragment).collect()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only stores the list; the country field reads it on its next click and shows a
                // retry dialog while it is null or empty.
                registerViewModel.countryFlow.collect { countries ->
                    listOfCountry = countries
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Hides the progress bar that loadStateApi shows before asking for states.
                registerViewModel.stateFlow.collect { states ->
                    (activity as NavigationActivity?)?.hideProgressBar()
                    listOfState = states
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUpdateCustomerEvents()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Hides the progress bar that deleteAccountApi shows; a deleted account goes back to
                // the start.
                collectDeleteCustomerEvents()
            }
        }

    }


    private fun initData() {
        // Fills the form from the cached profile, or starts a country request when no country list
        // is cached yet.
        loadCustomerApi()

        // Validates the mobile number when the keyboard's Done action fires and shows the result
        // as the field's error; any other editor action returns false and is handled elsewhere.
        binding.userDetailsMobile.setOnEditorActionListener(OnEditorActionListener { textView, id, keyEvent ->

            if (id == EditorInfo.IME_ACTION_DONE) {

                if (!this::util.isInitialized) {
                    util = PhoneNumberUtil.createInstance(requireActivity().applicationContext)
                }

                try {
                    // Without selectedCountry only a number with a leading + can be parsed. A
                    // number without a leading + is read as national to that region, so "0412
                    // 345 678" with "AU" becomes country code 61 and national number 412345678.
                    val numberProto: Phonenumber.PhoneNumber =
                        util.parse(
                            binding.userDetailsMobile.text.toString(),
                            selectedCountry?.ISOCode?.uppercase()
                        )
                    // A number can parse yet still fail isValidNumber, for example when it has too
                    // few digits for its region.
                    val isValid: Boolean = util.isValidNumber(numberProto)

                    if (isValid) {
                        // Compared without case; with AU selected, a valid number whose region
                        // resolves to NZ fails this check and shows the country mismatch error.
                        // With no country selected the comparison is against null and always
                        // fails.
                        val isNumberMatch = util.getRegionCodeForNumber(numberProto)
                            .equals(selectedCountry?.ISOCode, true)

                        if (isNumberMatch) {
                            // Only the exact MOBILE type passes; FIXED_LINE_OR_MOBILE and every
                            // other type get the invalid-mobile error.
                            val phoneNumberType: PhoneNumberType = util.getNumberType(numberProto)

                            when {
                                phoneNumberType === PhoneNumberType.MOBILE -> {

                                    binding.userDetailsMobile.error = null

                                }
                                else -> {
                                    binding.userDetailsMobile.error =
                                        getString(R.string.invalid_mobile_num)
                                }
                            }

                        } else {
                            binding.userDetailsMobile.error =
                                getString(R.string.country_code_not_sync)
                        }

                    } else {
                        binding.userDetailsMobile.error =
                            getString(R.string.invalid_mobile_num)
                    }

                } catch (e: NumberParseException) {
                    // Parse failures, such as a number without a leading + while no country is
                    // selected, get the same invalid-mobile error as a valid non-mobile number.
                    e.printStackTrace()
                    binding.userDetailsMobile.error =
                        getString(R.string.invalid_mobile_num)

                }

                // The keyboard is hidden after validation whatever the outcome.
                val imm =
                    textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(textView.windowToken, 0)

                return@OnEditorActionListener true  // consume.

            }

            false  // pass on to other listeners.
        })

        // The state field starts hidden.
        binding.userDetailsState.visibility = View.GONE

    }

    private fun onClicks() {

        binding.userDetailsUpdate.setOnClickListener {
            Timber.d("update()")

            when {
                // Only emptiness is checked here; a text of spaces passes, and a number that fails
                // parsing or validation is sent by updateUserApi as an empty mobile.
                binding.userDetailsMobile.text.toString().isEmpty() -> {

                    binding.userDetailsMobile.error =
                        getString(R.string.please_enter_a_mobile_number)

                }
                else -> {
                    updateUserApi()
                }
            }

        }

        binding.userDeleteAccount.setOnClickListener {

            MaterialDialog(requireContext()).show {

                title(text = getString(R.string.please_confirm))
                message(text = getString(R.string.after_deleting))

                // The typed password is limited to 30 characters and handed to
                // DeleteAccountPasswordCallback.
                input(hint = "Type password here", maxLength = 30, callback = DeleteAccountPasswordCallback(this@UserDetailsFragment))

                positiveButton(R.string.delete_account)

                negativeButton(R.string.cancel_action)

            }

        }

        binding.userDetailsCountry.setOnClickListener {

            when {

                // With no country list yet, the dialog's continue button requests the list again
                // instead of opening an empty picker.
                listOfCountry == null || listOfCountry!!.isEmpty() -> {
                    MaterialDialog(requireContext()).show {

                        title(text = getString(R.string.something_went_wrong))
                        message(text = getString(R.string.click_again_load_country))

                        positiveButton()

                        positiveButton(
                            R.string.action_continue,
                            click = {
                                loadCountryApi()
                            })
                    }
                }
                else -> {

                    val items: MutableList<String> = ArrayList()

                    // Names are added in list order, so a picked index is also the position of
                    // that country in listOfCountry.
                    for (i in 0 until listOfCountry!!.size) {

                        items.plusAssign(listOfCountry!![i].countryName!!)
                    }

                    MaterialDialog(requireContext())
                        .title(R.string.select_country)
                        .show {

                            // Choosing a country fills the field and the mobile prefix, clears the
                            // state and the mobile, and loads that country's states.
                            listItems(items = items, selection = CountrySelectedCallback(this@UserDetailsFragment))
                        }

                }
            }


        }

        binding.userDetailsState.setOnClickListener {

            when {
                // Without a selected country or a loaded state list, a click requests the states
                // instead of opening the picker.
                selectedCountry == null || listOfState == null -> {
                    loadStateApi()
                }
                else -> {

                    val items: MutableList<String> = ArrayList()

                    for (i in 0 until listOfState!!.size) {

                        items.plusAssign(listOfState!![i].stateName!!)
                    }

                    MaterialDialog(requireContext())
                        .title(R.string.select_state)
                        .show {
                            listItems(items = items, selection = StateSelectedCallback(this@UserDetailsFragment))
                        }

                }
            }

        }
    }

    /*
    * REST API CALL
    * */

    private fun loadCustomerApi() {

        // With no cached profile or customer, nothing is loaded and the form stays empty.
        navigationViewModel.getProfile?.customer?.let {
            mCustomer = it

            // The let block always yields Unit, which is not null, so the elvis branch runs only
            // when no country list is cached.
            navigationViewModel.getListOfCountry?.let { list ->
                listOfCountry = list

                loadListOfCountry(list)
            }
            ?: navigationViewModel.onGetCountryEvent()

        }
    }

    fun loadListOfCountry(mListOfCountry: List<Country>) {
        //--find the customer's country by its name
        for (i in 0 until mListOfCountry.size) {
            // Country names are matched without case; a customer whose country is in no list entry
            // never reaches loadCustomerDetails, so the form stays blank.
            if (mListOfCountry[i].countryName.equals(mCustomer!!.country, true)) {

                // A country code of 61 shows as "+61" in the prefix field.
                binding.userDetailsMobileCc.setText(
                    "+" + mListOfCountry[i].countryCode
                )
                this.selectedCountry = mListOfCountry[i]

                // Runs once per matching entry; with duplicate names the last match wins
                // selectedCountry and the form is filled again.
                loadCustomerDetails()

            }
        }
    }

    private fun loadCustomerDetails() {
        Timber.d("=========loadCustomerDetails=========")

        binding.userDetailsFirstName.setText(mCustomer?.givenName ?: "")
        binding.userDetailsSecondName.setText(mCustomer?.familyName ?: "")

        if (!this::util.isInitialized) {
            util = PhoneNumberUtil.createInstance(requireActivity().applicationContext)
        }

        try {
            val numberProto: Phonenumber.PhoneNumber =
                util.parse(mCustomer!!.mobile, selectedCountry?.ISOCode?.uppercase())
            val isValid: Boolean = util.isValidNumber(numberProto)
            if (isValid) {
                val phoneNumberType: PhoneNumberType = util.getNumberType(numberProto)
                when {
                    // A valid mobile is shown in international form, such as "+61 412 345 678"; a
                    // valid number of any other type, or an invalid one, clears the field.
                    phoneNumberType === PhoneNumberType.MOBILE -> binding.userDetailsMobile.setText(
                        util.format(
                            numberProto,
                            PhoneNumberFormat.INTERNATIONAL
                        )
                    )
                    else -> binding.userDetailsMobile.setText("")
                }
            } else {
                binding.userDetailsMobile.setText("")
            }

        } catch (e: NumberParseException) {
            // A parse failure leaves the mobile field as it was and still fills the remaining
            // fields below.
            e.printStackTrace()

        }

        // Missing customer values show as empty text rather than "null".
        binding.userDetailsEmail.setText(mCustomer?.email ?: "")
        binding.userDetailsCountry.setText(mCustomer?.country ?: "")
        binding.userDetailsState.setText(mCustomer?.state ?: "")
        binding.userDetailsStreetAddress1.setText(mCustomer?.address1 ?: "")
        binding.userDetailsStreetAddress2.setText(mCustomer?.address2 ?: "")
        binding.userDetailsCity.setText(mCustomer?.citySuburb ?: "")
        binding.userDetailsZipcode.setText(mCustomer?.zipCode ?: "")

    }

    fun loadCountryApi() {
        // When offline, a dialog is shown and no request is made; loadStateApi, updateUserApi and
        // deleteAccountApi do the same.
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }

        registerViewModel.onGetCountryEvent()

    }

    fun loadStateApi() {

        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }

        (activity as NavigationActivity?)?.showProgressBar()

        // The result arrives through registerViewModel.stateFlow, whose collector stores the list
        // and hides the progress bar.
        registerViewModel.onGetStateEvent(selectedCountry?.id!!)

    }

    private fun updateUserApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }

        if (!this::util.isInitialized) {
            util = PhoneNumberUtil.createInstance(requireActivity().applicationContext)
        }

        // Ends up either the national number of a valid mobile or an empty string; every other
        // path, including a parse failure, sets it to empty.
        var mobileNumber: String

        try {
            val numberProto: Phonenumber.PhoneNumber =
                util.parse(
                    binding.userDetailsMobile.text.toString(),
                    selectedCountry?.ISOCode?.uppercase()
                )
            val isValid: Boolean = util.isValidNumber(numberProto)

            if (isValid) {
                val phoneNumberType: PhoneNumberType =
                    util.getNumberType(numberProto)

                when {
                    phoneNumberType === PhoneNumberType.MOBILE -> {
                        // Only the national part is sent, without the country code: "+61 412 345
                        // 678" gives "412345678".
                        mobileNumber = "${numberProto.nationalNumber}"
                    }
                    else -> {
                        mobileNumber = ""
                    }
                }

            } else {
                mobileNumber = ""
            }

        } catch (e: NumberParseException) {
            e.printStackTrace()
            mobileNumber = ""
        }

        // Email, first and second names are compared with case, while country, state, both address
        // lines, zip code and city are compared without it, so a change only in letter case to
        // those later fields keeps the stored value. With a null mCustomer every comparison fails
        // and the typed text is sent.
        menuViewModel.onUpdateCustomerFlowEvent(
            mCustomer?.id,
            CustomerRequest(
                mCustomer?.id,
                if (binding.userDetailsEmail.text.toString()
                        .equals(mCustomer?.email, false)
                ) mCustomer?.email else binding.userDetailsEmail.text.toString(),
                mobileNumber,
                if (binding.userDetailsFirstName.text.toString()
                        .equals(mCustomer?.givenName, false)
                ) mCustomer?.givenName else binding.userDetailsFirstName.text.toString(),
                if (binding.userDetailsSecondName.text.toString()
                        .equals(mCustomer?.familyName, false)
                ) mCustomer?.familyName else binding.userDetailsSecondName.text.toString(),
                if (binding.userDetailsCountry.text.toString()
                        .equals(mCustomer?.country, true)
                ) mCustomer?.country else binding.userDetailsCountry.text.toString(),
                if (binding.userDetailsState.text.toString()
                        .equals(mCustomer?.state, true)
                ) mCustomer?.state else binding.userDetailsState.text.toString(),
                if (binding.userDetailsStreetAddress1.text.toString()
                        .equals(mCustomer?.address1, true)
                ) mCustomer?.address1 else binding.userDetailsStreetAddress1.text.toString(),
                if (binding.userDetailsStreetAddress2.text.toString()
                        .equals(mCustomer?.address2, true)
                ) mCustomer?.address2 else binding.userDetailsStreetAddress2.text.toString(),
                if (binding.userDetailsZipcode.text.toString()
                        .equals(mCustomer?.zipCode, true)
                ) mCustomer?.zipCode else binding.userDetailsZipcode.text.toString(),
                if (binding.userDetailsCity.text.toString()
                        .equals(mCustomer?.citySuburb, true)
                ) mCustomer?.citySuburb else binding.userDetailsCity.text.toString()
            )
        )

    }

    fun deleteAccountApi(password: String) {

        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }

        (activity as NavigationActivity?)?.showProgressBar()

        // The password goes to the shared MenuViewModel, whose delete result is collected in
        // observers.
        menuViewModel.onDeleteCustomerFlowEvent(password)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view be released; binding must not be read after
        // this point.
        _binding = null

    }

}
