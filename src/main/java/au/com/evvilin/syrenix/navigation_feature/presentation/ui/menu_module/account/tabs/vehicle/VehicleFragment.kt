/*
 * Lists vehicles in a swipe-to-refresh list and lets the user add, edit or delete one. Loading
 * goes through loadVehicleApi, which checks connectivity and then asks PayTicketViewModel. The
 * answer arrives on usersVehicleFlow, which either fills the adapter or shows the empty view. A
 * delete is confirmed in a dialog, sent through MenuViewModel, and its deleteVehicleFlow reply
 * triggers a reload. Both view models are scoped to the activity, while the binding is valid only
 * between onCreateView and onDestroyView.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.presentation.dialog
import au.com.evvilin.syrenix.databinding.FragmentVehicleBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class VehicleFragment : Hilt_VehicleFragment() {
    private var _binding: FragmentVehicleBinding? = null
    /**
     * Throws a NullPointerException if touched before onCreateView or after onDestroyView, so
     * every use must stay inside the view lifecycle.
     */
    private val binding get() = _binding!!

    private val menuViewModel: MenuViewModel by activityViewModels()
    private val payTicketViewModel: PayTicketViewModel by activityViewModels()

    private lateinit var vehicleAdapter: VehicleAdapter

    /**
     * Holds the last non-empty list received, and an empty result leaves the previous value in
     * place.
     */
    private var mVehicleList: List<Vehicle>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        // Collection only begins once the view lifecycle reaches STARTED, after this method
        // returns, so setupRecyclerView has already set the lateinit adapter by the time the first
        // event is handled.
        observers()
        setupRecyclerView()

        binding.vehicleAdd.setOnClickListener {
            findNavController().navigate(R.id.action_accountFragment_to_addVehicleFragment2)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so the list shows changes made on the add or update screens
        // after navigating back.
        loadVehicleApi()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so the binding is not touched while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                payTicketViewModel.usersVehicleFlow.collect { event ->
                    if (event is UiEvent.ErrorDialog) {
                        Timber.e("Error = $event.errorString")
                        event.body?.let { message -> dialog(event.header, message) }
                        binding.vehicleSwipe.isRefreshing = false
                        return@collect
                    }

                    when (event) {
                        is UiEvent.UsersVehicle -> {
                            Timber.e("UiEvent.UsersVehicle")
                            binding.vehicleSwipe.isRefreshing = false

                            // For an empty result nothing is submitted, so the adapter keeps its
                            // old items while the recycler is hidden behind the empty view.
                            if (event.usersVehicle.isNotEmpty()) {
                                mVehicleList = event.usersVehicle
                                vehicleAdapter.submitList(mVehicleList)

                                binding.vehicleRecyclerList.visibility = View.VISIBLE
                                binding.vehicleEmpty.visibility = View.GONE

                            } else {
                                binding.vehicleRecyclerList.visibility = View.GONE
                                binding.vehicleEmpty.visibility = View.VISIBLE
                            }
                        }
                        else -> {}
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                menuViewModel.deleteVehicleFlow.collect { event ->
                    if (event is UiEvent.ErrorDialog) {
                        Timber.e("Error = $event.errorString")
                        event.body?.let { message -> dialog(event.header, message) }
                        binding.vehicleSwipe.isRefreshing = false
                        return@collect
                    }

                    when (event) {
                        is UiEvent.DeleteVehicle -> {
                            Timber.e("UiEvent.DeleteVehicle")
                            binding.vehicleSwipe.isRefreshing = false

                            // The list is refreshed from the view model instead of removing the
                            // row locally.
                            loadVehicleApi()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {

        // Each row calls back with its Vehicle: one callback opens the edit screen, the other
        // opens the delete confirmation.
        vehicleAdapter = VehicleAdapter(::updateVehicle, ::deleteVehicle)

        binding.vehicleRecyclerList.setHasFixedSize(true)
        binding.vehicleRecyclerList.adapter = vehicleAdapter
        // Gives this list its own view pool instead of sharing one with other lists.
        binding.vehicleRecyclerList.setRecycledViewPool(RecyclerView.RecycledViewPool())

        binding.vehicleSwipe.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity().applicationContext, R.color.colorAccent
            ),
            ContextCompat.getColor(
                requireActivity().applicationContext, R.color.colorAccent
            ),
            ContextCompat.getColor(
                requireActivity().applicationContext, R.color.colorAccent
            )
        )
        binding.vehicleSwipe.setOnRefreshListener {
            loadVehicleApi()
        }
    }

    private fun updateVehicle(vehicle: Vehicle) {
        val bundle = Bundle()
        bundle.putParcelable("selected_vehicle", vehicle)
        findNavController().navigate(R.id.action_accountFragment_to_updateVehicleFragment, bundle)
    }

    private fun deleteVehicle(vehicle: Vehicle) {
        // A null registration formats as an empty string, so the message still shows but without a
        // plate.
        val item = String.format(
            getString(R.string.are_you_sure_your_want_to_delete_vehicle_s),
            vehicle.registration?.uppercase() ?: ""
        )

        MaterialDialog(requireContext()).show {
            title(text = getString(R.string.delete_action))
            message(text = item)
            positiveButton()
            positiveButton(res = R.string.action_yes,
                click = { deleteVehicleApi(vehicle.id) })
            negativeButton()
            // Both No and dismissing simply close the dialog with no further action.
            negativeButton(res = R.string.action_no, click = {})
        }
    }

    private fun loadVehicleApi() {
        // When offline, the view model is never called, and the spinner is reset so a swipe
        // refresh does not hang.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            binding.vehicleSwipe.isRefreshing = false
            return
        }

        payTicketViewModel.onUsersVehicleFlowEvent()
    }

    private fun deleteVehicleApi(id: Long?) {
        // No spinner reset here, because a delete is started from the dialog rather than from a
        // swipe.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }

        menuViewModel.onDeleteVehicleFlowEvent(id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. Any binding access after this point
        // throws.
        _binding = null
    }
}
