/*
 * Shows the signed-in customer's reservation history in a swipe-to-refresh list. On view creation
 * and on each swipe, it checks the network and asks MenuViewModel for the history by customer id.
 * Results come back through a flow that is collected only while the view is started. The flow
 * either fills the adapter or switches to the empty view, and it stops the refresh spinner.
 * Tapping a row passes that reservation as a parcelable to the detail screen through the
 * navigation graph.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.databinding.FragmentReservationHistoryBinding
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

// The base class provides dialog() and navigationViewModel.
@AndroidEntryPoint
class HistoryReservationFragment : Hilt_HistoryReservationFragment() {

    /**
     * Scoped to the activity, so this fragment shares the same MenuViewModel instance, and its
     * history flow, with other fragments of the same activity.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()

    private var _binding: FragmentReservationHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! check.
     */
    private val binding: FragmentReservationHistoryBinding get() = _binding!!

    /**
     * Holds the last non-empty history received. An empty result does not clear it.
     */
    var mReservationDTOList: List<ReservationResponseDTO>? = null

    private lateinit var historyReservationAdapter: HistoryReservationAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReservationHistoryBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")
        // The collector uses the lateinit adapter, so setupRecyclerView must assign it before the
        // first event is handled.
        observers()
        setupRecyclerView()
        initData()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again on
            // return, so events are never applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.getReservationHistoryFlow.collect { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $uiEvent.errorString")
                            // A dialog is shown only when the error has a body; the header alone
                            // shows nothing.
                            uiEvent.body?.let { errorString ->
                                dialog(uiEvent.header, errorString)
                            }
                            binding.historySwipe.isRefreshing = false
                        }
                        is UiEvent.GetReservationHistory -> {
                            Timber.e("UiEvent.GetReservationHistory")
                            binding.historySwipe.isRefreshing = false
                            // For example, a result of three reservations shows the list with
                            // three rows. A result of zero hides the list and shows the empty
                            // view, but leaves the adapter's old rows in place.
                            if (uiEvent.getReservationHistory.isNotEmpty()) {
                                mReservationDTOList = uiEvent.getReservationHistory
                                historyReservationAdapter.submitList(mReservationDTOList)

                                binding.historyRecyclerList.visibility = View.VISIBLE
                                binding.historyEmpty.visibility = View.GONE
                            } else {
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

    private fun setupRecyclerView() {
        historyReservationAdapter =
            HistoryReservationAdapter { reservation: ReservationResponseDTO ->
                selectTicket(
                    reservation
                )
            }

        val recyclerView = binding.historyRecyclerList
        // The list is allowed to skip re-measuring itself when its adapter contents change.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = historyReservationAdapter
        recyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
        // All three spinner colours are the same accent colour, so the refresh indicator does not
        // cycle through colours.
        binding.historySwipe.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity().applicationContext,
                R.color.colorAccent
            ),
            ContextCompat.getColor(
                requireActivity().applicationContext, R.color.colorAccent
            ), ContextCompat.getColor(
                requireActivity().applicationContext, R.color.colorAccent
            )
        )

        // Each pull reruns the same load path as the first load, including the network check.
        binding.historySwipe.setOnRefreshListener(OnRefreshListener { loadHistoryApi() })
    }

    private fun initData() {
        loadHistoryApi()
    }

    private fun loadHistoryApi() {

        // When offline, a connectivity dialog is shown and no request is made.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }

        // When there is no profile or customer, the method quietly does nothing.
        val customer = navigationViewModel.getProfile?.customer
        customer?.let {
            menuViewModel.onGetReservationHistoryFlowEvent(it.id)
        }
    }

    fun selectTicket(reservationResponseDTO: ReservationResponseDTO) {
        Timber.d("reservationResponseDTO = ${reservationResponseDTO.id}")
        // The detail screen gets the whole reservation under this key, not just its id.
        val bundle = Bundle().apply {
            putParcelable(
                "selected_reservation_response",
                reservationResponseDTO
            )
        }
        findNavController().navigate(
            R.id.action_historyFragment_to_viewReservationHistoryFragment,
            bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself lives on.
        _binding = null
    }
}
