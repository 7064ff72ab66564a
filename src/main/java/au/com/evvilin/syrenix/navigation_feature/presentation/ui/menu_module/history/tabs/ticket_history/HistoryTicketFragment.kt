/*
 * Shows the user's ticket history in a swipe-to-refresh list, with the data coming from the
 * activity-scoped MenuViewModel. onViewCreated first starts collecting the view model's ticket
 * history flow, then builds the list and asks for the first load. Each load, from start-up or from
 * a swipe, goes through loadHistoryApi, which either shows a no-connectivity dialog or asks the
 * view model to fetch. Results come back as UiEvent values on the flow and switch between the
 * list, the empty view or an error dialog. Tapping a ticket opens its detail screen with the
 * ticket passed as a Parcelable argument.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history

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
import au.com.evvilin.syrenix.core.data.datasource.model.NewTicketHistory
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentHistoryTicketBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class HistoryTicketFragment : Hilt_HistoryTicketFragment() {
    /**
     * Scoped to the activity, so every fragment in the same activity that asks for it gets this
     * same view model instance.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()

    private var _binding: FragmentHistoryTicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    lateinit var historyTicketAdapter: HistoryTicketAdapter

    /**
     * Holds the last non-empty list received; an empty result leaves it unchanged.
     */
    var mTicketList: List<NewTicketHistory>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        // Collection waits for the STARTED state, which comes after onViewCreated returns, so
        // historyTicketAdapter is already set by the time any event reaches the collector.
        observers()
        setupRecyclerView()
        initData()
    }

    private fun setupRecyclerView() {
        // The adapter receives selectTicket as its item callback.
        historyTicketAdapter = HistoryTicketAdapter(this::selectTicket)
        binding.historyRecyclerList.apply {
            setHasFixedSize(true)
            adapter = historyTicketAdapter
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        // The same colour is given three times, so the refresh spinner keeps one colour while it
        // cycles.
        binding.historySwipe.setColorSchemeColors(
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent)
        )
        // A swipe runs the same network-checked load as the first load.
        binding.historySwipe.setOnRefreshListener {
            loadHistoryApi()
        }
    }

    private fun initData() {
        loadHistoryApi()
    }

    fun onClicks(){

    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment's view is at least STARTED. It is cancelled
            // on stop and restarted on the next start, so UI updates never arrive while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.getTicketHistoryFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            // With a null body no dialog is shown, but the spinner is still
                            // stopped.
                            event.body?.let { dialog(event.header, it) }
                            binding.historySwipe.isRefreshing = false
                        }
                        is UiEvent.GetTicketHistory -> {
                            Timber.e("UiEvent.GetTicketHistory")
                            binding.historySwipe.isRefreshing = false
                            // For an empty result the adapter keeps its previous items; they are
                            // only hidden behind the empty view.
                            if (event.getTicketHistory.isNotEmpty()){
                                mTicketList = event.getTicketHistory
                                historyTicketAdapter.submitList(mTicketList)
                                binding.historyRecyclerList.visibility = View.VISIBLE
                                binding.historyEmpty.visibility = View.GONE
                            }
                            else{
                                binding.historyRecyclerList.visibility = View.GONE
                                binding.historyEmpty.visibility = View.VISIBLE
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    private fun loadHistoryApi(){
        // Without a network, no request is sent to the view model and the user only sees the
        // dialog.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
        } else {
            menuViewModel.onGetTicketHistoryFlowEvent()
        }
    }

    fun selectTicket(newTicketHistory: NewTicketHistory) {
        Timber.d("newTicketHistory = ${newTicketHistory.id}")
        // A fragment holds one listener per key, so selecting another ticket replaces this
        // listener; the result is only logged.
        setFragmentResultListener("request_key") { _, bundle ->
            val result = bundle.getString("your_data_key")
            Timber.e("RESULT = $result")
        }

        val args = Bundle().apply {
            // The destination has to read the ticket back under this same key.
            putParcelable("selectedTicket", newTicketHistory)
        }
        findNavController().navigate( R.id.action_historyFragment_to_viewTicketHistoryFragment,args)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the destroyed view.
        _binding = null
    }
}
