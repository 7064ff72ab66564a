/*
 * Provides a form for registering a new vehicle from a registration plate, a country and a vehicle
 * type. The country picker uses navigationViewModel's cached country list and asks for it on the
 * first tap if it is empty. Picking a country stores it in selectedVehicleCountry and requests
 * that country's states, which the state-flow observer saves in listOfState. The add button checks
 * the fields, asks the user to confirm, then sends a RegisterVehicleRequest through
 * navigationViewModel. When addVehicleFlow reports success, the fragment refreshes the vehicles in
 * the activity-scoped PayTicketViewModel and navigates up.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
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
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentAddVehicle2Binding
import au.com.evvilin.syrenix.navigation_feature.domain.request.RegisterVehicleRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class AddVehicleFragment2 : Hilt_AddVehicleFragment2() {

    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView. Reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAddVehicle2Binding?=null
    /**
     * Set only when the user picks from the country dialog. loadStateApi and registerNewVehicleApi
     * read it for the country id.
     */
    var selectedVehicleCountry : Country ?= null
    private var selectedVehicleState : State?= null
    /**
     * Filled from UiEvent.StateList events on the state flow and stays null until the first state
     * response arrives.
     */
    var listOfState: List<State>? = null
    /**
     * Scoped to the activity, so the vehicle refresh triggered after a successful add reaches
     * every fragment of that activity sharing this instance.
     */
    private val payTicketViewModel: PayTicketViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddVehicle2Binding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CAR is the default type, so the type check on submit passes unless the user changes it.
        binding.addVehicleType.setText(VehicleType.CAR.toString())

        binding.addVehicleRegistration.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

            // Forces the plate to upper case as the user types: "abc1" becomes "ABC1". Calling
            // setText fires this watcher again, but the second pass finds the text already upper
            // case and stops, which is why the comparison guard is needed.
            override fun afterTextChanged(et: Editable) {
                val s = et.toString()
                if (s != s.uppercase(Locale.getDefault())) {
                    binding.addVehicleRegistration.setText(s.uppercase(Locale.getDefault()))
                    // setText resets the cursor, so it is moved back to the end. For "ABC1" it
                    // lands at position 4.
                    binding.addVehicleRegistration.setSelection(binding.addVehicleRegistration.length())
                }
            }
        })

        observers()

        onClicks()
    }

    private fun observers() {
        /** StateFlow that handles api response to get state list **/
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on start, so an event emitted while stopped is handled once collection
            // resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationViewModel.eventGetStateFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = ${event}.errorString")
                            // An error dialog appears only when the event has a body. Errors
                            // without a body are just logged.
                            event.body?.let {
                                dialog(event.header, it)
                            }
                        }
                        is UiEvent.StateList -> {
                            listOfState = event.stateList
                        }
                        else -> {}
                    }
                }
            }
        }

        /** StateFlow that handles api response to add new vehicle successfully **/
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an earlier event if a newer one arrives
                // first.
                navigationViewModel.addVehicleFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = ${event}.errorString")
                            event.body?.let {
                                dialog(event.header, it)
                            }
                        }
                        is UiEvent.RegisterVehicle -> {
                            Timber.e("UiEvent.StateList = ${event.registerVehicle}")

                            // Update current users vehicles after successfully add new vehicle
                            payTicketViewModel.onUsersVehicleFlowEvent()
                            // Back to my vehicle
                            findNavController().navigateUp()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.addVehicleCountry.setOnClickListener {
            // If no countries are cached, the tap only starts a fetch and shows no dialog, so the
            // user must tap again once the list has loaded.
            if (navigationViewModel.getListOfCountry.isNullOrEmpty())
            {
                navigationViewModel.onGetCountryEvent()
            }else{
                val countryList = mutableListOf<String>()
                for (i in 0 until navigationViewModel.getListOfCountry!!.size) {
                    // Builds the dialog items in the same order as the cached list, assuming every
                    // country has a non-null name.
                    countryList.add(navigationViewModel.getListOfCountry!![i].countryName!!)
                }

                val dialog = MaterialDialog(requireContext())
                    .title(R.string.select_country)
                dialog.listItems(items = countryList) { _, _, text ->
                    for (i in 0 until navigationViewModel.getListOfCountry!!.size) {
                        // Matching is by display name. If two countries share a name, each match
                        // runs in turn, so the last one wins and loadStateApi is called once per
                        // match.
                        if (navigationViewModel.getListOfCountry!![i].countryName!! == text) {
                            selectedVehicleCountry = navigationViewModel.getListOfCountry!![i]
                            binding.addVehicleCountry.setText(text)
                            binding.addVehicleCountry.error = null
                            loadStateApi()
                        }
                    }
                }
                dialog.show()
            }
        }

        binding.addVehicleType.setOnClickListener {
            val vehicleTypeList = mutableListOf(VehicleType.CAR.toString(), VehicleType.MOTORBIKE.toString())

            val dialog = MaterialDialog(requireContext())
                .title(R.string.vehicle_type)
            dialog.listItems(items = vehicleTypeList) { _, _, text ->
                if (text.toString().equals(VehicleType.CAR.toString(), ignoreCase = true)){
                    val vTypeIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_car, null)
                    val downIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_down, null)
                    binding.addVehicleType.setCompoundDrawablesWithIntrinsicBounds(vTypeIcon, null, downIcon, null)
                }else if (text.toString().equals(VehicleType.MOTORBIKE.toString(), ignoreCase = true)){
                    val vTypeIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_motorbike, null)
                    val downIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_down, null)
                    binding.addVehicleType.setCompoundDrawablesWithIntrinsicBounds(vTypeIcon, null, downIcon, null)
                }

                binding.addVehicleType.setText(text)
                binding.addVehicleType.error = null
            }
            dialog.show()
        }

        binding.addVehicleButton.setOnClickListener {
            Timber.d("ADD VEHICLE API")

            // Checks run in a fixed order: registration, then country, then type. Only the first
            // failing field gets an error, and the request is sent only after all three pass and
            // the user confirms.
            if (binding.addVehicleRegistration.text.toString().isEmpty() || !Utils.isPlateNoValid(binding.addVehicleRegistration.text.toString()))
                binding.addVehicleRegistration.error = getString(R.string.invalid_registration_alpha)
            else if(binding.addVehicleCountry.text.toString().isEmpty())
                binding.addVehicleCountry.error = getString(R.string.please_select_country)
            else if (Utils.isStringValid(binding.addVehicleType.text.toString()).not())
                binding.addVehicleType.error = getString(R.string.please_select_vehicle_type)
            else{
                val body = getString(R.string.are_you_sure_your_want_to_create_reg, binding.addVehicleRegistration.text.toString().uppercase(Locale.getDefault()))
                MaterialDialog(requireContext())
                    .title(R.string.confirm_create_vehicle)
                    .message(text = body)
                    .positiveButton(R.string.action_yes) { _ ->
                        registerNewVehicleApi()
                    }
                    .negativeButton(R.string.cancel_action)
                    .show()
            }
        }
    }

    /**
     * Requests the states of the selected country if a network is available, and otherwise shows a
     * no-connectivity dialog.
     */
    private fun loadStateApi() {
        val context = requireContext()
        if (Utils.isNetworkAvailable(context)) {
            // No request is made when no country has been selected.
            selectedVehicleCountry?.id?.let { navigationViewModel.onGetStateEvent(cId = it) }
        } else{
            val title = getString(R.string.no_connectivity_title)
            val body = getString(R.string.no_connectivity_msg)
            dialog(title, body)
        }
    }

    private fun registerNewVehicleApi() {
        val context = requireContext()
        if (Utils.isNetworkAvailable(context)) {
            // The plate is upper-cased again here, the state id is fixed at 0, and countryId is
            // null if no country was picked.
            val request = RegisterVehicleRequest(binding.addVehicleRegistration.text.toString().uppercase(Locale.getDefault()), stateId = 0L, countryId = selectedVehicleCountry?.id, vehicleType= binding.addVehicleType.text.toString())
            navigationViewModel.onAddVehicleEvent(request)
        } else {
            val title = getString(R.string.no_connectivity_title)
            val body = getString(R.string.no_connectivity_msg)
            dialog(title, body)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, because the fragment can outlive its view, for example on the
        // back stack.
        _binding = null
    }
}
