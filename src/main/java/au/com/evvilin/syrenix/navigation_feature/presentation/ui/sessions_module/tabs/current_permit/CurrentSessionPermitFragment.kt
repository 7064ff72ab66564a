/*
 * Shows the customer's active permits in a swipe-to-refresh list, with a placeholder when there
 * are none. Every request goes through checkExistingPermits, which checks the network and then
 * asks the activity-scoped SessionViewModel for permits. Results come back on that view model's
 * flow, collected while the view is started: the collector stops the refresh spinner, submits the
 * list to the adapter and shows or hides the empty view. Tapping a permit opens its detail screen
 * with the permit as a navigation argument. The binding exists only between onCreateView and
 * onDestroyView.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit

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
import au.com.evvilin.syrenix.databinding.FragmentCurrentSessionPermitBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CurrentSessionPermitFragment: Hilt_CurrentSessionPermitFragment() {
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * the permits flow outlives this fragment's view.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    private var _binding: FragmentCurrentSessionPermitBinding? = null
    /**
     * This getter throws if it is used outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var currentPermitAdapter: CurrentPermitAdapter
    private var permitList: List<Permit>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCurrentSessionPermitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector starts first, but its body only runs once the view reaches STARTED. That
        // happens after onViewCreated returns, so setupRecyclerView has assigned the lateinit
        // adapter by then.
        observers()
        initData()
        setupRecyclerView()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and starts again when it restarts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionViewModel.getActivePermitsFlow.collect {
                    when (it) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $it.errorString")
                            // A dialog appears only when the error has a body; the header is
                            // passed to it unchanged.
                            it.body?.let { it1 -> dialog(it.header, it1) }
                            // Both branches turn off the spinner, so a pull-to-refresh ends
                            // whether the request succeeds or fails.
                            if (binding.currentPermitSwipe.isRefreshing) {
                                binding.currentPermitSwipe.isRefreshing = false
                            }
                        }
                        is UiEvent.GetActivePermits -> {
                            Timber.e("UiEvent.GetActivePermits")
                            permitList = it.getActivePermits
                            if (binding.currentPermitSwipe.isRefreshing) {
                                binding.currentPermitSwipe.isRefreshing = false
                            }
                            // An empty result shows the placeholder and clears the adapter's
                            // list.
                            if (permitList!!.isEmpty()) {
                                Timber.e("Zero Ticket")
                                // Submitting the empty list removes rows left over from an earlier
                                // non-empty result.
                                currentPermitAdapter.submitList(permitList)
                                binding.currentPermitEmpty.visibility = View.VISIBLE
                            } else {
                                Timber.e("Multiple Ticket")
                                permitList = it.getActivePermits
                                currentPermitAdapter.submitList(permitList)
                                binding.currentPermitEmpty.visibility = View.GONE
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    private fun setupRecyclerView() {
        currentPermitAdapter = CurrentPermitAdapter(::selectTicket)
        val currentList = binding.currentPermitRecyclerList
        currentList.setHasFixedSize(true)
        currentList.adapter = currentPermitAdapter
        // Each setup gives the list a new pool of its own instead of one shared with other lists.
        currentList.setRecycledViewPool(RecyclerView.RecycledViewPool())
        // One accent colour is passed three times, so the spinner stays a single colour.
        binding.currentPermitSwipe.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity().applicationContext,
                R.color.colorAccent
            ),
            ContextCompat.getColor(
                requireActivity().applicationContext,
                R.color.colorAccent
            ),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent)
        )

        // A pull repeats the same request as the first load.
        binding.currentPermitSwipe.setOnRefreshListener {
            checkExistingPermits()
        }
    }

    private fun initData() {
        checkExistingPermits()
    }

    private fun checkExistingPermits() {
        // When offline, a dialog is shown and nothing is requested, so the list keeps what it
        // showed before.
        if (Utils.isNetworkAvailable(requireContext()) == false) {
            val title: String = getString(R.string.no_connectivity_title)
            val message: String = getString(R.string.no_connectivity_msg)
            dialog(title, message)
            return
        }
        // The request is sent only when both a profile and its customer are present.
        navigationViewModel.getProfile?.customer?.let {
            sessionViewModel.onGetActivePermitsEvent(it.id)
        }
    }

    fun selectTicket(permit: Permit) {
        Timber.d("permit = ${permit.id}")
        // Each tap registers a listener for "request_key" that only logs the "your_data_key"
        // string from the result bundle.
        setFragmentResultListener("request_key") { requestKey, bundle ->
            val result = bundle.getString("your_data_key")
            Timber.e("RESULT = $result")
        }
        val args = Bundle()
        // The permit is stored as a Parcelable under "selectedPermit" for the destination to read.
        args.putParcelable("selectedPermit", permit)
        findNavController().navigate(
            R.id.action_sessionFragment_to_viewCurrentPermitFragment,
            args
        )
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

}
