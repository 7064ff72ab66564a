/*
 * Shows a customer's permit history in a pull-to-refresh list and opens a tapped permit in a
 * detail screen. onViewCreated starts collecting permit-history events from the activity-scoped
 * MenuViewModel, builds the adapter and swipe control, then asks for the first load. Each load,
 * whether at start-up or from a swipe, checks the network and asks the view model for the
 * customer's history. Results come back through the flow and either fill the list or show the
 * empty view. The view binding exists only between onCreateView and onDestroyView.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentHistoryPermitBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class HistoryPermitFragment : Hilt_HistoryPermitFragment() {
    private var _binding: FragmentHistoryPermitBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding: FragmentHistoryPermitBinding get() = _binding!!
    /**
     * Scoped to the activity, so this instance and its flow are shared with the activity's other
     * fragments and survive this view being recreated.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()

    /**
     * Holds the last non-empty history; an empty result leaves it unchanged.
     */
    internal var permitList: List<Permit>? = null

    internal lateinit var historyPermitAdapter: HistoryPermitAdapter

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHistoryPermitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        // observers only launches a coroutine that collects once the fragment reaches STARTED,
        // which happens after this method returns, so the lateinit adapter from setupRecyclerView
        // is set before any event uses it.
        observers()
        setupRecyclerView()
        initData()
    }

    private fun observers() {
        this.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on the next start, so no events
            // are handled while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.getPermitHistoryFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")

                            event.body?.let { body ->
                                dialog(event.header, body)
                            }

                            // The refresh spinner is stopped on both errors and results.
                            binding.historySwipe.isRefreshing = false
                        }
                        is UiEvent.GetPermitHistory -> {
                            Timber.e("UiEvent.GetPermitHistory")
                            binding.historySwipe.isRefreshing = false

                            // An empty result hides the list but does not clear the adapter; after
                            // a refresh returns zero permits following five, those five stay in
                            // the adapter behind the hidden list.
                            if (event.getPermitHistory.isNotEmpty()) {
                                permitList = event.getPermitHistory
                                historyPermitAdapter.submitList(permitList)

                                binding.historyRecyclerList.visibility = View.VISIBLE
                                binding.historyEmpty.visibility = View.GONE
                            } else {
                                binding.historyRecyclerList.visibility = View.GONE
                                binding.historyEmpty.visibility = View.VISIBLE
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Each row tap calls selectTicket with that row's permit.
        historyPermitAdapter = HistoryPermitAdapter(::selectTicket)

        binding.historyRecyclerList.apply {
            setHasFixedSize(true)
            adapter = historyPermitAdapter
            // Gives this list its own view pool instead of sharing one.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }

        binding.historySwipe.setColorSchemeColors(
            ContextCompat
                .getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat
                .getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat
                .getColor(requireActivity().applicationContext, R.color.colorAccent),
        )

        binding.historySwipe.setOnRefreshListener {
            loadHistoryApi()
        }
    }

    private fun initData() {
        loadHistoryApi()
    }

    private fun loadHistoryApi() {
        val context = requireContext()

        // When offline, no request is sent and a dialog is shown instead.
        if (Utils.isNetworkAvailable(context)) {
            // A request is sent only when the profile and its customer are present, and it uses
            // the customer's id.
            navigationViewModel.getProfile?.customer?.let {
                menuViewModel.onGetPermitHistoryFlowEvent(it.id)
            }
        } else {
            val title = getString(R.string.no_connectivity_title)
            val body = getString(R.string.no_connectivity_msg)

            dialog(title, body)
        }
    }

    internal fun selectTicket(permit: Permit) {
        Timber.d("permit = ${permit.id}")
        // Set a result listener to handle result data
        setFragmentResultListener("request_key") { requestKey, bundle ->
            // Retrieve data from the bundle
            val i = bundle.getString("your_data_key")

            Timber.e("RESULT = $i")
        }

        // The permit is passed as a Parcelable under "selectedPermit" in the navigation arguments.
        val bundle = Bundle().apply {
            // Insert your data into the bundle
            putParcelable("selectedPermit", permit)
        }

        findNavController().navigate(R.id.action_historyFragment_to_viewPermitHistoryFragment, bundle)
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held once destroyed, since the fragment can outlive
        // its view.
        _binding = null
    }
}
