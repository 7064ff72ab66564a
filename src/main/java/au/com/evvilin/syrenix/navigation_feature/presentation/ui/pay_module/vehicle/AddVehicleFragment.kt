/*
 * Shows a form for registering a vehicle and sends it through navigationViewModel once the user
 * confirms. The registration field is kept in upper case, and the vehicle type starts as CAR. The
 * country picker is built from the view model's country list. Picking a country asks for that
 * country's states, and those arrive later as a StateList event on eventGetStateFlow. The chosen
 * Country and State objects, not the field texts, supply the ids in the request. A RegisterVehicle
 * event on addVehicleFlow closes the screen.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.vehicle

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.State
import au.com.evvilin.syrenix.core.data.datasource.model.VehicleType
import au.com.evvilin.syrenix.databinding.FragmentAddVehicleBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.domain.request.RegisterVehicleRequest

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class AddVehicleFragment : Hilt_AddVehicleFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentAddVehicleBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a callback that fires late.
     */
    private val binding get() = _binding!!

    /**
     * Filled only by StateList events and reset to null when a different country is picked, so the
     * state picker never shows another country's states.
     */
    private var listOfState: List<State>? = null
    /**
     * Set only from the country dialog; its id becomes countryId in the request and is the key for
     * loading states.
     */
    private var selectedVehicleCountry: Country? = null
    /**
     * Set only from the state dialog and cleared when the country changes; its id becomes stateId
     * in the request.
     */
    private var selectedVehicleState: State? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentAddVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as NavigationActivity?)?.hideNavigation()

        // Starting with CAR means the type check in the submit handler passes even if the type
        // picker is never opened.
        binding.addVehicleType.setText(VehicleType.CAR.toString())

        // Keep the registration number in upper case while typing
        binding.addVehicleRegistration.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            // setText calls this watcher again, but the text is then already upper case, so the
            // comparison stops the loop. For example, "ab1" is rewritten once to "AB1", and the
            // second call changes nothing.
            override fun afterTextChanged(et: Editable) {
                val s = et.toString()
                if (s != s.uppercase(Locale.getDefault())) {
                    binding.addVehicleRegistration.setText(s.uppercase(Locale.getDefault()))
                    // setText puts the caret at the start, so it is moved back to the end so the
                    // user can keep typing.
                    binding.addVehicleRegistration.setSelection(binding.addVehicleRegistration.length())
                }
            }

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
        })

        observers()

        onClicks()
    }

    private fun observers() {
        // Collection runs only while the view is at least STARTED and restarts after a stop;
        // collectLatest cancels handling of an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationViewModel.eventGetStateFlow.collectLatest {
                    when (it) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $it.errorString")
                            it.body?.let { msg ->
                                dialog(it.header, msg)
                            }
                        }
                        is UiEvent.StateList -> {
                            // Only stores the list; the picker opens on the next tap of the state
                            // field.
                            listOfState = it.stateList
                        }
                        else -> Unit
                    }
                }
            }
        }

        // Carries the outcome of onAddVehicleEvent, which registerNewVehicleApi triggers.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationViewModel.addVehicleFlow.collectLatest {
                    when (it) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $it.errorString")
                            it.body?.let { msg ->
                                dialog(it.header, msg)
                            }
                        }
                        is UiEvent.RegisterVehicle -> {
                            Timber.e("UiEvent.StateList = ${it.registerVehicle}")
                            // A successful registration pops this screen off the back stack.
                            this@AddVehicleFragment.findNavController().navigateUp()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            this.findNavController().navigateUp()
        }

        binding.addVehicleCountry.setOnClickListener {
            // If the countries are not loaded yet, the tap only requests them and shows no dialog;
            // the user must tap again once they arrive.
            if (navigationViewModel.getListOfCountry == null || navigationViewModel.getListOfCountry!!.isEmpty()) {
                navigationViewModel.onGetCountryEvent()
            } else {
                val list: MutableList<String> = ArrayList()

                for (i in 0 until navigationViewModel.getListOfCountry!!.size) {
                    // The names follow the list order; a country with a null name throws here.
                    list.add(navigationViewModel.getListOfCountry!![i].countryName!!)
                }

                MaterialDialog(requireContext()).show {
                    title(R.string.select_country)
                    // The dialog returns only the chosen text, so it is matched back to a Country
                    // by comparing names.
                    listItems(items = list) { _, _, text ->
                        for (i in 0 until navigationViewModel.getListOfCountry!!.size) {
                            val countryName = navigationViewModel.getListOfCountry!![i].countryName!!
                            if (countryName == text) {
                                // State data is cleared only when the selection really changes, so
                                // picking the same country again keeps the chosen state, although
                                // states are fetched again.
                                if (selectedVehicleCountry != navigationViewModel.getListOfCountry!![i]) {
                                    selectedVehicleState = null
                                    listOfState = null
                                    binding.addVehicleState.setText("")
                                }
                                selectedVehicleCountry = navigationViewModel.getListOfCountry!![i]
                                binding.addVehicleCountry.setText(text)
                                binding.addVehicleCountry.error = null
                                // States are requested for selectedVehicleCountry.
                                loadStateApi()
                            }
                        }
                    }
                }
            }
        }

        binding.addVehicleState.setOnClickListener {
            // With no country selected, loadStateApi may show the offline dialog but sends no
            // request, because the country id is null.
            if (selectedVehicleCountry == null || listOfState == null || listOfState!!.isEmpty()) {
                loadStateApi()
            } else {
                val list: MutableList<String> = ArrayList()

                for (i in 0 until listOfState!!.size) {
                    list.add(listOfState!![i].stateName!!)
                }

                MaterialDialog(requireContext()).show {
                    title(R.string.select_state)
                    listItems(items = list) { _, _, text ->
                        binding.addVehicleState.setText(text)
                        for (i in 0 until listOfState!!.size) {
                            val stateName = listOfState!![i].stateName!!
                            if (stateName == text) {
                                selectedVehicleState = listOfState!![i]
                            }
                        }
                        binding.addVehicleState.error = null
                    }
                }
            }
        }

        binding.addVehicleType.setOnClickListener {
            val list = mutableListOf<String>(VehicleType.CAR.toString(), VehicleType.MOTORBIKE.toString())
            MaterialDialog(requireContext()).show {
                title(R.string.vehicle_type)
                listItems(items = list) { _, _, text ->
                    if (text.toString().equals(VehicleType.CAR.toString(), true)) {
                        binding.addVehicleType.setCompoundDrawablesWithIntrinsicBounds(
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_car, null),
                                null,
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_down, null),
                                null)
                    } else if (text.toString().equals(VehicleType.MOTORBIKE.toString(), true)) {
                        binding.addVehicleType.setCompoundDrawablesWithIntrinsicBounds(
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_motorbike, null),
                                null,
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_down, null),
                                null)
                    }
                    binding.addVehicleType.setText(text)
                    binding.addVehicleType.error = null
                }
            }
        }

        // The checks run in a fixed order: registration, country, state, type. Only the first
        // failing field gets an error on each tap, so an empty registration and an empty country
        // show just the registration error.
        binding.addVehicleButton.setOnClickListener {
            if ((binding.addVehicleRegistration.text.toString().isEmpty()) || (!Utils.isPlateNoValid(binding.addVehicleRegistration.text.toString()))) {
                binding.addVehicleRegistration.error = getString(R.string.invalid_registration_alpha)
            } else if (binding.addVehicleCountry.text.toString().isEmpty()) {
                binding.addVehicleCountry.error = getString(R.string.please_select_country)
            } else if (binding.addVehicleState.text.toString().isEmpty()) {
                binding.addVehicleState.error = getString(R.string.please_select_state)
            } else if (!Utils.isStringValid(binding.addVehicleType.text.toString())) {
                binding.addVehicleType.error = getString(R.string.please_select_vehicle_type)
            } else {
                // The registration text is inserted into the confirmation message in upper case.
                val text = getString(R.string.are_you_sure_your_want_to_create_reg, binding.addVehicleRegistration.text.toString().uppercase(Locale.getDefault()))
                MaterialDialog(requireContext())
                    .title(R.string.confirm_create_vehicle)
                    .message(text = text)
                    .positiveButton(R.string.action_yes) {
                        // The request is sent only after the user taps yes; cancel just closes the
                        // dialog.
                        registerNewVehicleApi()
                    }
                    .negativeButton(R.string.cancel_action)
                    .show()
            }
        }
    }

    private fun loadStateApi() {

        // When offline, a dialog is shown and no state request is made.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }

        // Nothing is requested when no country is selected or its id is null.
        selectedVehicleCountry?.id?.let { navigationViewModel.onGetStateEvent(it) }
    }

    private fun registerNewVehicleApi() {

        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }

        // Upper-cased again, so the plate sent does not depend on the watcher having run.
        val plateNo = binding.addVehicleRegistration.text.toString().uppercase(Locale.getDefault())
        val countryId = selectedVehicleCountry?.id
        val stateId = selectedVehicleState?.id
        val vehicleName = binding.addVehicleType.text.toString()
        // Arguments go in the order plate, state id, country id, vehicle type text; either id may
        // be null.
        val vehicle = RegisterVehicleRequest(plateNo, stateId, countryId, vehicleName)

        // The response is handled by the addVehicleFlow collector in observers.
        navigationViewModel.onAddVehicleEvent(vehicle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }
}
