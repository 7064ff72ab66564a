/*
 * Runs a three-step customer sign-up screen: personal details, vehicle details, then a read-only
 * confirmation panel. The current step is an integer menuStage (1 to 3) kept in an activity-scoped
 * view model. The Next, Back and Cancel toolbar buttons and onResume read that number to choose
 * which panel, toolbar buttons and tab highlight to show. Field checks run on the main thread, and
 * network work goes through view-model events only after a connectivity check. Results come back
 * through six flow collectors that run while the view is at least STARTED; the fragment's internal
 * helpers (login, logout, navigation, progress bar) are exposed for them.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.RegisterCustomerRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ValidateCustomerRequest
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.core.data.datasource.model.State
import au.com.evvilin.syrenix.core.data.datasource.model.VehicleType
import au.com.evvilin.syrenix.databinding.FragmentRegisterBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

@AndroidEntryPoint
class RegisterFragment : Hilt_RegisterFragment() {

    /**
     * Scoped to the activity, so menuStage and any loaded data outlive this fragment's view, for
     * example across a trip to the terms screen and back, and are shared with other fragments of
     * the same activity.
     */
    internal val viewModel  by activityViewModels<RegisterViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentRegisterBinding? = null
    internal val binding get() = _binding!!

    /**
     * Read by both country pickers and the state picker; while the country list is null or empty,
     * the country pickers offer a reload dialog instead of a list.
     */
    var listOfCountry: MutableList<Country>? = null
    var listOfState: MutableList<State>? = null

    /**
     * The personal country chosen in the picker; its ISO code is the default region for every
     * phone parse, and its id is sent when states are requested.
     */
    var selectedCountry: Country? = null
    var selectedState: State? = null
    /**
     * Vehicle-side choices, kept apart from the personal ones so the two countries can differ;
     * onResume copies the vehicle country name back into its field.
     */
    var selectedVehicleCountry: Country? = null
    var selectedVehicleState: State? = null

    /**
     * Created lazily by whichever of the three phone checks runs first, then reused for the life
     * of the fragment instance.
     */
    private var util: PhoneNumberUtil? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e("======onViewCreated======")
        // Collectors are set up before any request is sent; they only start collecting once the
        // view reaches STARTED. The country list is then requested every time the view is created.
        observers()
        loadViews()
        onClicks()
        loadCountryApi()
    }

    private fun loadViews() {

        //terms and condition
        val contentString = SpannableString(getString(R.string.terms_and_condition_und))
        // The span covers the whole string, index 0 to its length, so the full terms label is
        // underlined.
        contentString.setSpan(UnderlineSpan(), 0, contentString.length, 0)
        binding.registerTermsAndCondition.text = contentString
        // Pre-filling CAR means stage 2's vehicle-type check passes unless the user clears or
        // changes the field.
        binding.registerVehicleType.setText(VehicleType.CAR.toString())

        // Validates the mobile only when the keyboard's Done action fires. It sets or clears an
        // inline error but blocks nothing; the Next button repeats the check through
        // checkPhoneNumber.
        binding.registerMobile.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (util == null) {
                    util = PhoneNumberUtil.createInstance(requireActivity().applicationContext)
                }
                try {
                    // Without a selected country the region is null, so a number without a +
                    // prefix throws a NumberParseException, which the catch below handles.
                    val phoneNumber: Phonenumber.PhoneNumber = util!!.parse(binding.registerMobile.text.toString(), selectedCountry?.ISOCode?.uppercase())

                    // Three checks in order: the number must be valid, its region must match the
                    // selected country, and its type must be MOBILE. A typed "+" number from
                    // another country passes the first check but fails the second, which shows the
                    // country-mismatch error.
                    if (util!!.isValidNumber(phoneNumber)) {
                        val getRegion = util!!.getRegionCodeForNumber(phoneNumber)
                        // equals with ignoreCase, so a lower-case ISO code from the country data
                        // still matches the upper-case region that the library returns.
                        if (getRegion.equals(selectedCountry?.ISOCode, ignoreCase = true)) {
                            val type = util!!.getNumberType(phoneNumber)
                            if (type == PhoneNumberUtil.PhoneNumberType.MOBILE) {
                                binding.registerMobile.error = null
                            } else {
                                binding.registerMobile.error = getString(R.string.invalid_mobile_num)
                            }
                        } else {
                            binding.registerMobile.error = getString(R.string.country_code_not_sync)
                        }
                    } else {
                        binding.registerMobile.error = getString(R.string.invalid_mobile_num)
                    }

                } catch (e: NumberParseException) {
                    e.printStackTrace()
                }

                // The keyboard is hidden whether or not the number passed; returning true marks
                // Done as handled, and any other action returns false so default handling goes on.
                val imm: InputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                return@setOnEditorActionListener true
            }
            false
        }

        // The state field starts hidden.
        binding.registerState.visibility = View.GONE
    }

    /**
     * Runs the same parse, validity, region and MOBILE-type chain as the Done handler, but only
     * logs each outcome and returns true only when every check passes. The stage 1 Next handler
     * sets the generic invalid-mobile error whenever this returns false.
     */
    private fun checkPhoneNumber(): Boolean {
        var boolValue = false
        if (util == null) {
            util = PhoneNumberUtil.createInstance(requireActivity().applicationContext)
        }
        try {
            Timber.e("TO PARSE? = ${binding.registerMobile.text}")
            Timber.e("selectedCountry?.ISOCode!!? = ${selectedCountry?.ISOCode!!}")
            val phoneNumber: Phonenumber.PhoneNumber = util!!.parse(binding.registerMobile.text.toString(), selectedCountry?.ISOCode?.uppercase())

            if (util!!.isValidNumber(phoneNumber)) {
                val getRegion = util!!.getRegionCodeForNumber(phoneNumber)
                if (getRegion.equals(selectedCountry!!.ISOCode!!, ignoreCase = true)) {
                    val type = util!!.getNumberType(phoneNumber)
                    if (type == PhoneNumberUtil.PhoneNumberType.MOBILE) {
                        Timber.e("valid phoneNumber")
                        boolValue = true
                    } else {
                        Timber.e("In valid phoneNumber")
                    }
                } else {
                    Timber.e("Country code not sync")
                }
            } else {
                Timber.e("In valid phoneNumber")
            }

        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
        return boolValue
    }

    private fun observers() {
        // Each collector gets its own coroutine because collecting a flow suspends; one launch
        // running all six in sequence would never get past the first. repeatOnLifecycle cancels
        // the collection at STOPPED and starts it again at each return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeLogoutEvents()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeLoginEvents()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCountryEvents()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeStateEvents()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeValidateEmailFlow()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeRegisterCustomerFlow()
            }
        }
    }

    private fun onClicks() {

        binding.toolbarRegisterCancel.setOnClickListener {
            backToLoginPage()
        }

        // The show and hide icons swap visibility so only one is on screen. TYPE_CLASS_TEXT is
        // combined with each variation because a variation only takes effect together with its
        // class.
        binding.registerPasswordShow.setOnClickListener {
            binding.registerPasswordShow.visibility = View.GONE
            binding.registerPasswordHide.visibility = View.VISIBLE
            binding.registerPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        }

        binding.registerPasswordHide.setOnClickListener {
            binding.registerPasswordShow.visibility = View.VISIBLE
            binding.registerPasswordHide.visibility = View.GONE
            binding.registerPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }

        // Same toggle for the confirm-password field, independent of the first password's state.
        binding.registerConfirmPasswordShow.setOnClickListener {
            binding.registerConfirmPasswordShow.visibility = View.GONE
            binding.registerConfirmPasswordHide.visibility = View.VISIBLE
            binding.registerConfirmPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        }

        binding.registerConfirmPasswordHide.setOnClickListener {
            binding.registerConfirmPasswordShow.visibility = View.VISIBLE
            binding.registerConfirmPasswordHide.visibility = View.GONE
            binding.registerConfirmPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }

        binding.toolbarRegisterNext.setOnClickListener {
            Timber.d("=====toolbarRegisterNext=====")

            // Next acts on the current stage: 1 validates personal details, 2 validates vehicle
            // details and moves to 3, and 3 only adjusts the toolbar because Next is hidden on
            // that step.
            if (viewModel.menuStage != null && viewModel.menuStage == 3) {
                Timber.e("menuStage = ${viewModel.menuStage}")
                binding.toolbarRegisterCancel.visibility = View.GONE
                binding.toolbarRegisterBack.visibility = View.VISIBLE
                binding.toolbarRegisterNext.visibility = View.GONE
            } else if (viewModel.menuStage != null && viewModel.menuStage == 2) {
                // Checks stop at the first failing field, so only one inline error is added per
                // tap; earlier errors on other fields are not cleared here.
                if (binding.registerRegistration.text.toString().isEmpty() || !Utils.isPlateNoValid(binding.registerRegistration.text.toString())) {
                    binding.registerRegistration.error = getString(R.string.invalid_registration_alpha)
                } else if (binding.registerVehicleCountry.text.toString().isEmpty()) {
                    binding.registerVehicleCountry.error = getString(R.string.please_select_country)
                } else if (!Utils.isStringValid(binding.registerVehicleType.text.toString())) {
                    binding.registerVehicleType.error = getString(R.string.please_select_vehicle_type)
                } else {
                    // The confirmation panel shows copies taken now, so later edits on steps 1 or
                    // 2 reach it only after Next is tapped again from stage 2.
                    binding.registerConfirmFirstName.setText(binding.registerFirstName.text.toString())
                    binding.registerConfirmSecondName.setText(binding.registerSecondName.text.toString())
                    // Stage 1 accepts only a non-empty, valid mobile, and a leading trunk zero is
                    // dropped. For example, a country code cc and a typed
                    // "0412345678" show as "(cc) 412345678".
                    binding.registerConfirmMobile.setText(buildString { append("(").append(binding.registerMobileCc.text).append(") ").append(binding.registerMobile.text?.let { binding.registerMobile.text.toString().removePrefix("0") }) })
                    binding.registerConfirmEmail.setText(binding.registerEmail.text.toString())

                    // Moving to stage 3 shows only the third panel, replaces Cancel and Next with
                    // Back, and moves the light-grey tab background and status_bar text colour to
                    // the Confirm tab.
                    binding.registerStep1.visibility = View.GONE
                    binding.registerStep2.visibility = View.GONE
                    binding.registerStep3.visibility = View.VISIBLE

                    binding.toolbarRegisterCancel.visibility = View.GONE
                    binding.toolbarRegisterBack.visibility = View.VISIBLE
                    binding.toolbarRegisterNext.visibility = View.GONE

                    binding.registerMenuPersonal.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                    binding.registerMenuPersonal.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))

                    binding.registerMenuVehicle.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                    binding.registerMenuVehicle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

                    binding.registerMenuConfirm.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_top_corner_light_grey, null)
                    binding.registerMenuConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_bar))

                    // Saved in the view model so that onResume and the Back button restore step 3
                    // if the view is rebuilt.
                    viewModel.saveMenuStage(3)
                    Timber.e("menuStage = ${viewModel.menuStage}")
                }
            } else if (viewModel.menuStage != null && viewModel.menuStage == 1) {
                // Personal fields are checked top to bottom: names, email format, non-empty
                // password, matching confirmation, a chosen country, then the phone. The phone
                // check needs the country, so the country is checked first.
                if (binding.registerFirstName.text.toString().isEmpty()) {
                    binding.registerFirstName.error = getString(R.string.invalid_first_name)
                } else if (binding.registerSecondName.text.toString().isEmpty()) {
                    binding.registerSecondName.error = getString(R.string.invalid_last_name)
                } else if (binding.registerEmail.text.toString().isEmpty() || !Utils.isEmailValid(binding.registerEmail.text.toString())) {
                    binding.registerEmail.error = getString(R.string.invalid_email)
                } else if (binding.registerPassword.text.toString().isEmpty()) {
                    binding.registerPassword.error = getString(R.string.invalid_password)
                } else if (binding.registerPassword.text.toString() != binding.registerConfirmPassword.text.toString()) {
                    binding.registerConfirmPassword.error = getString(R.string.password_and_confirm_password_does_not_match)
                } else if (binding.registerCountry.text.toString().isEmpty()) {
                    binding.registerCountry.error = getString(R.string.please_select_a_country)
                } else if (binding.registerMobile.text.toString().isEmpty() || !checkPhoneNumber()) {
                    binding.registerMobile.error = getString(R.string.invalid_mobile_num)
                } else {
                    // This branch does not change menuStage; it only sends the email check, and
                    // the step stays at 1 until that request's result is handled.
                    checkEmailApi()
                }

            }

        }

        // Back walks one step down: 3 goes to 2, 2 goes to 1, and at 1 it leaves for the login
        // screen. Each move rewrites the panels, toolbar buttons and tab highlight, then saves the
        // new stage.
        binding.toolbarRegisterBack.setOnClickListener {
            Timber.d("Back Click Stage = %s", viewModel.menuStage)
            if (viewModel.menuStage != null && viewModel.menuStage == 1) {
                backToLoginPage()

            } else if (viewModel.menuStage != null && viewModel.menuStage == 2) {
                binding.registerStep1.visibility = View.VISIBLE
                binding.registerStep2.visibility = View.GONE
                binding.registerStep3.visibility = View.GONE

                binding.toolbarRegisterCancel.visibility = View.VISIBLE
                binding.toolbarRegisterBack.visibility = View.GONE
                binding.toolbarRegisterNext.visibility = View.VISIBLE

                binding.registerMenuPersonal.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_top_corner_light_grey, null)
                binding.registerMenuPersonal.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_bar))

                binding.registerMenuVehicle.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                binding.registerMenuVehicle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

                binding.registerMenuConfirm.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                binding.registerMenuConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

                viewModel.saveMenuStage(1)
            } else if (viewModel.menuStage != null && viewModel.menuStage == 3) {
                binding.registerStep1.visibility = View.GONE
                binding.registerStep2.visibility = View.VISIBLE
                binding.registerStep3.visibility = View.GONE

                binding.toolbarRegisterCancel.visibility = View.GONE
                binding.toolbarRegisterBack.visibility = View.VISIBLE
                binding.toolbarRegisterNext.visibility = View.VISIBLE

                binding.registerMenuPersonal.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                binding.registerMenuPersonal.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

                binding.registerMenuVehicle.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_top_corner_light_grey, null)
                binding.registerMenuVehicle.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_bar))

                binding.registerMenuConfirm.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                binding.registerMenuConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

                viewModel.saveMenuStage(2)
            }
        }

        // Cancel leaves registration only from stage 1; on later stages the tap does nothing.
        binding.toolbarRegisterCancel.setOnClickListener {
            if (viewModel.menuStage != null && viewModel.menuStage == 1) {
                backToLoginPage()
            }
        }

        binding.registerCountry.setOnClickListener {
            // Country names are listed in the same order as listOfCountry, so the index the dialog
            // returns picks the matching Country object.
            if (listOfCountry != null && listOfCountry!!.isNotEmpty()) {
                val countryLists = ArrayList<String>()
                for (data: Int in listOfCountry!!.indices) {
                    countryLists.add(listOfCountry!![data].countryName!!)
                }

                MaterialDialog(requireContext()).show {
                    title(R.string.select_country)
                    // Picking a country fills both country fields and the mobile prefix, and clears
                    // the state chosen for the previous one.
                    listItems(items = countryLists, selection = CountrySelectedCallback(this@RegisterFragment))
                }
            } else {
                // Shown when no countries are loaded yet; the continue button sends the country
                // request again.
                MaterialDialog(requireContext()).show {
                    title(text = getString(R.string.something_went_wrong))
                    message(text = getString(R.string.click_again_load_country))
                    positiveButton()
                    positiveButton(R.string.action_continue) {
                        loadCountryApi()
                    }
                }
            }
        }

        binding.registerState.setOnClickListener {
            // With no selected country or no loaded states, a tap requests the state list instead
            // of showing a picker, so the user must tap again once states arrive.
            if (selectedCountry != null && listOfState != null) {
                val stateLists = ArrayList<String>()
                for (data: Int in listOfState!!.indices) {
                    stateLists.add(listOfState!![data].stateName!!)
                }

                MaterialDialog(requireContext()).show {
                    title(R.string.select_state)
                    // stateLists was built in listOfState order, so index maps straight to the
                    // State object.
                    listItems(items = stateLists) { _, index, _ ->
                        selectedState = listOfState!![index]

                        binding.registerState.setText(listOfState!![index].stateName)
                    }
                }
            } else {
                loadStateApi()
            }
        }

        binding.registerVehicleCountry.setOnClickListener {

            if (listOfCountry != null && listOfCountry!!.isNotEmpty()) {
                val countryLists = ArrayList<String>()
                for (data: Int in listOfCountry!!.indices) {
                    countryLists.add(listOfCountry!![data].countryName!!)
                }

                MaterialDialog(requireContext()).show {
                    title(R.string.select_country)
                    // Same picker as the personal country, but the selection goes to a separate
                    // callback, so choosing here does not touch the personal country fields.
                    listItems(items = countryLists, selection = VehicleCountrySelectedCallback(this@RegisterFragment))
                }
            } else {
                MaterialDialog(requireContext()).show {
                    title(text = getString(R.string.something_went_wrong))
                    message(text = getString(R.string.click_again_load_country))
                    positiveButton()
                    positiveButton(R.string.action_continue) {
                        loadCountryApi()
                    }
                }
            }
        }

        binding.registerVehicleType.setOnClickListener {
            // Exactly two choices are offered, built from the same VehicleType toString values
            // used for the default text.
            val vehicleTypes = mutableListOf(VehicleType.CAR.toString(),VehicleType.MOTORBIKE.toString())

            MaterialDialog(requireContext()).show {
                title(R.string.vehicle_type)
                listItems(items = vehicleTypes, selection = VehicleTypeSelectedCallback(this@RegisterFragment))
            }
        }

        binding.registerConfirm.setOnClickListener {
            registerApi()
        }

        binding.registerTermsAndCondition.setOnClickListener {
            // The destination reads its content key from the "urlLink" argument; this screen
            // always passes the same fixed value.
            val bundle = Bundle()
            bundle.putString("urlLink", "Terms And Condition")
            findNavController().navigate(R.id.action_registerFragment_to_termsAndConditionFragment, bundle)
        }
    }

    /**
     * Rebuilds the visible step from menuStage, because the view model keeps the stage while the
     * view and its visibility states may have been recreated. Unlike the Back handler, stage 1
     * here shows Back rather than Cancel.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("=======OnResume======")
        Timber.e("menuStage = ${viewModel.menuStage}")

        if (viewModel.menuStage == 1) {
            binding.toolbarRegisterCancel.visibility = View.GONE
            binding.toolbarRegisterBack.visibility = View.VISIBLE
            binding.toolbarRegisterNext.visibility = View.VISIBLE

            binding.registerStep1.visibility = View.VISIBLE
            binding.registerStep2.visibility = View.GONE
            binding.registerStep3.visibility = View.GONE

            binding.registerMenuPersonal.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_top_corner_light_grey, null)
            binding.registerMenuPersonal.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_bar))

            binding.registerMenuVehicle.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
            binding.registerMenuVehicle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

            binding.registerMenuConfirm.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
            binding.registerMenuConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

        } else if (viewModel.menuStage == 2) {
            binding.toolbarRegisterCancel.visibility = View.GONE
            binding.toolbarRegisterBack.visibility = View.VISIBLE
            binding.toolbarRegisterNext.visibility = View.VISIBLE

            binding.registerStep1.visibility = View.GONE
            binding.registerStep2.visibility = View.VISIBLE
            binding.registerStep3.visibility = View.GONE

            binding.registerMenuPersonal.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
            binding.registerMenuPersonal.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

            binding.registerMenuVehicle.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_top_corner_light_grey, null)
            binding.registerMenuVehicle.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_bar))

            binding.registerMenuConfirm.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
            binding.registerMenuConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

        } else if (viewModel.menuStage == 3) {
            binding.toolbarRegisterCancel.visibility = View.GONE
            binding.toolbarRegisterBack.visibility = View.VISIBLE
            binding.toolbarRegisterNext.visibility = View.GONE

            binding.registerStep1.visibility = View.GONE
            binding.registerStep2.visibility = View.GONE
            binding.registerStep3.visibility = View.VISIBLE

            binding.registerMenuPersonal.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
            binding.registerMenuPersonal.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

            binding.registerMenuVehicle.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
            binding.registerMenuVehicle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))

            binding.registerMenuConfirm.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_top_corner_light_grey, null)
            binding.registerMenuConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_bar))
        }

        // Restores the picked country names into their fields after the view is rebuilt, since the
        // fields do not keep the text themselves.
        Timber.e("selectedCountry = ${selectedCountry}")
        if (selectedCountry != null) {
            binding.registerCountry.setText(selectedCountry!!.countryName)
        }

        Timber.e("selectedVehicleCountry = ${selectedVehicleCountry}")
        if (selectedVehicleCountry != null) {
            binding.registerVehicleCountry.setText(selectedVehicleCountry!!.countryName)
        } else if (selectedVehicleState != null) {
            binding.registerVehicleCountry.setText(selectedCountry!!.countryName)
        }

    }


    /**
     * Resets the stage to 1 first, so the next visit to this screen opens on the personal-details
     * step; navigation runs in the fragment's own lifecycle scope.
     */
    internal fun backToLoginPage() {
        viewModel.saveMenuStage(1)
        lifecycleScope.launch {
            findNavController().navigate(R.id.action_registerFragment_to_loginFragment)
        }
    }

    /**
     * Every network helper checks connectivity first; when offline it shows the no-connectivity
     * dialog and returns without calling the view model.
     */
    internal fun loadCountryApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        viewModel.onGetCountryEvent()
    }

    internal fun loadStateApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        // Requests the states for the currently selected personal country, using its id.
        viewModel.onGetStateEvent(selectedCountry?.id!!)
    }

    /**
     * Only the email is sent for validation; the other stage 1 fields have already been checked
     * locally.
     */
    private fun checkEmailApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }

        val requestBody = ValidateCustomerRequest(binding.registerEmail.text.toString())
        viewModel.onValidateEmailEvent(requestBody)
    }

    /**
     * Builds the registration request from the fields of all three steps. The phone is parsed
     * again so that only the national number is sent.
     */
    private fun registerApi() {

        if (util == null) {
            util = PhoneNumberUtil.createInstance(requireActivity().applicationContext)
        }

        var parsedMobile = ""

        try {
            // Unlike the Done handler, there is no region match check here; a valid MOBILE number
            // from any region is accepted.
            val phoneNumber: Phonenumber.PhoneNumber = util!!.parse(binding.registerMobile.text.toString(), selectedCountry?.ISOCode!!.uppercase())

            if (util!!.isValidNumber(phoneNumber)) {
                val type = util!!.getNumberType(phoneNumber)
                if (type == PhoneNumberUtil.PhoneNumberType.MOBILE) {
                    // nationalNumber leaves out the country code and the trunk zero; for example,
                    // "0412345678" parsed with region AU gives 412345678. If parsing fails or the
                    // type is not MOBILE, parsedMobile stays an empty string.
                    parsedMobile = "${phoneNumber.nationalNumber}"
                }
            }

        } catch (e: NumberParseException) {
            e.printStackTrace()
        }


        // The phone parse runs before the connectivity check, so going offline only skips the
        // request.
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }

        // Arguments are positional and must keep this order to match the request's constructor.
        // Country names are sent as the displayed text, and the registration plate is upper-cased
        // with the default locale.
        viewModel.onRegisterCustomerEvent(RegisterCustomerRequest(
            binding.registerFirstName.text.toString(),
            binding.registerSecondName.text.toString(),
            parsedMobile,
            binding.registerCountry.text.toString(),
            binding.registerEmail.text.toString(),
            binding.registerPassword.text.toString(),
            binding.registerStreetAddress1.text.toString(),
            binding.registerStreetAddress2.text.toString(),
            binding.registerZipcode.text.toString(),
            binding.registerCity.text.toString(),
            "0",
            binding.registerRegistration.text.toString().uppercase(Locale.getDefault()),
            "0",
            binding.registerVehicleCountry.text.toString(),
            binding.registerVehicleType.text.toString()
        ))
    }

    /**
     * Shows the progress bar before sending the logout event; the matching hideProgressBar call is
     * left to whoever handles the result.
     */
    internal fun logoutApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }

        showProgressBar()
        viewModel.onLogoutUserEvent()
    }

    /**
     * Logs in with the email and password typed on step 1, with no progress bar shown here.
     */
    internal fun logInApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }

        val requestBody = AuthenticationRequest(binding.registerEmail.text.toString(), binding.registerPassword.text.toString())
        viewModel.onLoginUserEvent(requestBody)
    }

    /**
     * Hands the profile to NavigationActivity inside a nested Bundle, under the "profile" key
     * within the "bundle" extra, then finishes the current activity so Back cannot return to
     * registration. Does nothing if the fragment is no longer attached to an activity.
     */
    internal fun gotoNavigation(userProfile: Profile) {
        Timber.d("GOTO NAVIGATION")
        activity?.let {
            val bundle = Bundle()
            bundle.putParcelable("profile", userProfile)

            val intent = Intent(it, NavigationActivity::class.java)
            intent.putExtra("bundle", bundle)
            it.startActivity(intent)
            it.finish()
        }
    }

    /**
     * The context check stops the binding from being used after detach, and the visibility check
     * keeps repeated calls from starting the animation again.
     */
    private fun showProgressBar() {
        if (context == null) return

        if (binding.progressBar.holder.visibility != View.VISIBLE) {
            binding.progressBar.holder.visibility = View.VISIBLE
            startAnim()
        }
    }

    /**
     * Mirror of showProgressBar: it only acts while the holder is visible, so extra calls are
     * harmless.
     */
    internal fun hideProgressBar() {
        if (context == null) return

        if (binding.progressBar.holder.visibility == View.VISIBLE) {
            binding.progressBar.holder.visibility = View.GONE
            stopAnim()
        }
    }

    /**
     * The loading bar lives inside the progress holder; showing it only has an effect once the
     * holder itself is visible.
     */
    private fun startAnim() {
        binding.progressBar.loadingBar.visibility = View.VISIBLE
    }

    fun stopAnim() {
        binding.progressBar.loadingBar.visibility = View.GONE
    }

    /**
     * Dropping the binding releases the destroyed view hierarchy while the fragment instance and
     * its selected fields live on; binding must not be read again until onCreateView runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Timber.e("=======onDestroyView======")
        _binding = null
    }

}
