/*
 * Shows a vehicle passed in the fragment arguments, lets the user change its type, and sends an
 * update request for it. In onViewCreated, collectors are started and clicks are wired before
 * loadVehicle fills the form and asks navigationViewModel for countries and states. The update
 * button validates the form, asks for confirmation, then updateVehicleApi sends a VehicleRequest
 * to menuViewModel. The result comes back on updateVehicleFlow; on success, payTicketViewModel is
 * notified and the fragment navigates back. Both view models are activity-scoped, so they are
 * shared with other fragments in the activity and outlive this one.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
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
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.data.datasource.model.VehicleType
import au.com.evvilin.syrenix.core.presentation.dialog
import au.com.evvilin.syrenix.core.presentation.navigationViewModel
import au.com.evvilin.syrenix.databinding.FragmentUpdateVehicleBinding
import au.com.evvilin.syrenix.navigation_feature.domain.request.VehicleRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class UpdateVehicleFragment : Hilt_UpdateVehicleFragment() {
    private val menuViewModel: MenuViewModel by activityViewModels()
    private val payTicketViewModel: PayTicketViewModel by activityViewModels()

    private var _binding: FragmentUpdateVehicleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!


    /**
     * listOfCountry is filled by loadCountryApi; listOfState is replaced on each StateList event
     * from navigationViewModel.
     */
    private var listOfCountry: MutableList<Country>? = null
    private var listOfState: MutableList<State>? = null

    private var vehicle: Vehicle? = null
    /**
     * Seeded from the vehicle's newState and newCountry in loadVehicle; updateVehicleApi sends
     * them as the request's state and country.
     */
    private var selectedVehicleState: State? = null
    private var selectedVehicleCountry: Country? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpdateVehicleBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")

        // The coroutines launched here begin collecting only once the view lifecycle reaches
        // STARTED, which is after onViewCreated returns.
        observers()
        onClicks()
        // The !! makes a missing "selected_vehicle" argument throw here.
        vehicle = arguments?.getParcelable<Vehicle>("selected_vehicle")!!
        if (vehicle != null) loadVehicle()
        // The registration field is not editable, so the plate sent in the update is the one
        // loadVehicle wrote.
        binding.updateVehicleRegistration.isEnabled = false
    }

    private fun observers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return. collectLatest cancels an unfinished handler when a newer event
            // arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationViewModel.eventGetStateFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            // A dialog appears only when body is non-null; otherwise the error is
                            // just logged.
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.StateList -> {
                            listOfState = event.stateList.toMutableList()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.updateVehicleFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.UpdateVehicle -> {
                            // Notifies the activity-scoped pay ticket view model before leaving,
                            // so the notification is not lost when this fragment is popped.
                            payTicketViewModel.onUsersVehicleFlowEvent()
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }

    }


    fun onClicks() {

        binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }



        // Offers exactly two choices, built from the enum names of CAR and MOTORBIKE.
        binding.updateVehicleType.setOnClickListener {
            val listOfVehicleType = mutableListOf<String>()
            listOfVehicleType.add(VehicleType.CAR.toString())
            listOfVehicleType.add(VehicleType.MOTORBIKE.toString())

            MaterialDialog(requireContext()).title(R.string.vehicle_type).show {
                listItems(items = listOfVehicleType) { _, _, text ->
                    // Invoked when regular items are selected (not from choice widgets)
                    if (text.toString()
                            .equals(VehicleType.CAR.toString(), ignoreCase = true)
                    ) {
                        val vTypeImage = ResourcesCompat.getDrawable(resources, R.drawable.ic_car, null)
                        val rightArrow = ResourcesCompat.getDrawable(resources, R.drawable.ic_down, null)
                        binding.updateVehicleType.setCompoundDrawablesWithIntrinsicBounds(vTypeImage, null, rightArrow, null)
                    } else if (text.toString().equals(VehicleType.MOTORBIKE.toString(), ignoreCase = true)) {
                        val vTypeImage = ResourcesCompat.getDrawable(resources, R.drawable.ic_motorbike, null)
                        val rightArrow = ResourcesCompat.getDrawable(resources, R.drawable.ic_down, null)
                        binding.updateVehicleType.setCompoundDrawablesWithIntrinsicBounds(vTypeImage, null, rightArrow, null)
                    }
                    binding.updateVehicleType.text = text
                    binding.updateVehicleType.error = null
                }
            }
        }

        binding.updateVehicleButton.setOnClickListener {
            // The registration is uppercased with the default locale before validation. Checks run
            // in order, registration then country, so only the first failing field gets an error.
            if (!Utils.isPlateNoValid(binding.updateVehicleRegistration.text.toString().uppercase(Locale.getDefault()))) {
                binding.updateVehicleRegistration.error = getString(R.string.invalid_registration_should_be_alphanumeric_without_spaces)
            } else if (!Utils.isStringValid(binding.updateVehicleCountry.text.toString())) {
                binding.updateVehicleCountry.error = "Please select a Country"
            } else {
                val rego = binding.updateVehicleRegistration.text.toString()
                // The message shows the registration as typed, without the uppercasing applied to
                // the request.
                val msg = String.format(getString(R.string.are_you_sure_your_want_to_update_vehicle_with_registration_s), rego)
                MaterialDialog(requireContext()).show {
                    title(text = getString(R.string.update_vehicle))
                    message(text = msg)
                    positiveButton()
                    // Only the OK button triggers the update; cancel just closes the dialog.
                    positiveButton(R.string.action_ok) {   // Note that you can chain configurations here as well
                        updateVehicleApi()
                    }
                    negativeButton()
                    negativeButton(R.string.cancel_action) {

                    }
                }

            }
        }

    }



    private fun loadVehicle() {
        binding.updateVehicleRegistration.setText(vehicle?.registration?.uppercase() ?: "")

        // Prefers the plain country string and falls back to newCountry's name, or to an empty
        // label when both are null.
        if (vehicle?.country != null ){

            binding.updateVehicleCountry.text = vehicle!!.country
        } else {

            binding.updateVehicleCountry.text = vehicle?.newCountry?.countryName ?: ""
        }

        selectedVehicleCountry = vehicle?.newCountry
        selectedVehicleState = vehicle?.newState

        if (vehicle?.vehicleType != null) {

            // The type is compared by its string form. A non-null type that matches neither CAR
            // nor MOTORBIKE leaves the field as it was.
            if (vehicle!!.vehicleType?.toString() == VehicleType.CAR.toString()){
                val vTypeImage = ResourcesCompat.getDrawable(resources, R.drawable.ic_car, null)
                val rightArrow = ResourcesCompat.getDrawable(resources, R.drawable.ic_down, null)
                binding.updateVehicleType.setCompoundDrawablesWithIntrinsicBounds(vTypeImage, null, rightArrow, null)
                binding.updateVehicleType.text = vehicle!!.vehicleType.toString()
            } else if (vehicle!!.vehicleType.toString() == VehicleType.MOTORBIKE.toString()) {
                val vTypeImage = ResourcesCompat.getDrawable(resources, R.drawable.ic_motorbike, null)
                val rightArrow = ResourcesCompat.getDrawable(resources, R.drawable.ic_down, null)
                binding.updateVehicleType.setCompoundDrawablesWithIntrinsicBounds(vTypeImage, null, rightArrow, null)
                binding.updateVehicleType.text = vehicle!!.vehicleType.toString()
            }
        }else {
            // With no stored type, the car icon is still shown, but the label stays empty, so the
            // request would carry an empty vehicleType.
            val vTypeImage = ResourcesCompat.getDrawable(resources, R.drawable.ic_car, null)
            val rightArrow = ResourcesCompat.getDrawable(resources, R.drawable.ic_down, null)
            binding.updateVehicleType.setCompoundDrawablesWithIntrinsicBounds(vTypeImage, null, rightArrow, null)
            binding.updateVehicleType.text = ""
        }
        // The country and state lists are loaded only after the form fields are set.
        loadCountryApi()
        loadStateApi()

    }

    private fun loadCountryApi() {
        // The !! throws if the view model holds no country list.
        listOfCountry = navigationViewModel.getListOfCountry!!.toMutableList()
    }

    private fun loadStateApi() {
        // When offline, a dialog is shown and no state request is made.
        if (!Utils.isNetworkAvailable(this.requireContext())){
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title,msg)
            return
        }

        // Uses the country last chosen in navigationViewModel, not the vehicle's own country; with
        // no such id, nothing is requested.
        val selectedCountryId = navigationViewModel.lastSelectedCountryId

        if (selectedCountryId != null) {
            navigationViewModel.onGetStateEvent(selectedCountryId)
        }
    }

    fun updateVehicleApi() {
        // The same connectivity guard as loadStateApi: when offline, nothing is sent.
        if (!Utils.isNetworkAvailable(this.requireContext())){
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title,msg)
            return
        }

        // id, version, archived and active are copied from the loaded vehicle. State and country
        // names come from the selected objects, so a null selection sends a null name. vehicleType
        // is taken from the label text.
        menuViewModel.onUpdateVehicleFlowEvent(
            VehicleRequest(
                id = vehicle?.id,
                version = vehicle?.version,
                registration = binding.updateVehicleRegistration.text.toString().uppercase(Locale.getDefault()),
                state = selectedVehicleState?.stateName,
                country = selectedVehicleCountry?.countryName,
                archived = vehicle?.archived,
                active = vehicle?.active,
                newState = selectedVehicleState,
                newCountry = selectedVehicleCountry,
                vehicleType = binding.updateVehicleType.text.toString()
            )

        )




    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; later binding reads throw until
        // onCreateView runs again.
        _binding = null
    }

}
