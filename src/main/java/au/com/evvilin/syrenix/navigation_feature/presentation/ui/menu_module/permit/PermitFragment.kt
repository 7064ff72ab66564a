/*
 * Lists permit areas from the activity-shared MenuViewModel in a swipe-to-refresh RecyclerView.
 * When an area is tapped, a WebView showing its permit link replaces the list. Loading starts in
 * onViewCreated and on each pull, but only when a network connection is available. Results and
 * errors arrive through getPermitFlow and stop the refresh spinner. The toolbar back button
 * switches from page to list, or leaves for the menu.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.permit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.PermitResponse
import au.com.evvilin.syrenix.databinding.FragmentPermitBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Apply for a parking permit: the permit areas (GET api/v3/permits/area/sites through
 * MenuViewModel), and a tapped area's application page in the WebView.
 */
@AndroidEntryPoint
class PermitFragment : Hilt_PermitFragment() {

    /**
     * Set to null in onDestroyView so the view tree is not held once the view is gone.
     */
    private var _binding: FragmentPermitBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this instance and its getPermitFlow are shared with other
     * fragments there and outlive this view.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()
    /**
     * Assigned in setupRecyclerView. Collection in observers waits for STARTED, which the view
     * reaches after onViewCreated returns, so the adapter exists before any list arrives.
     */
    internal lateinit var permitAdapter: PermitAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPermitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        observers()
        setupRecyclerView()
        binding.permitActivityWebView.settings.javaScriptEnabled = true
        // Links followed inside the page stay in this view rather than opening a browser.
        binding.permitActivityWebView.webViewClient = WebViewClient()
        binding.toolbarBack.setOnClickListener {
            // Back from a page returns to the list; back from the list leaves for the menu.
            if (binding.permitActivityWebView.visibility == View.VISIBLE) showList()
            else findNavController().navigate(PermitFragmentDirections.actionPermitFragmentToMenuFragment())
        }
        // Runs on every view creation, so coming back to this screen fetches the areas again.
        loadPermitsApi()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.getPermitFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event")
                            binding.permitActivitySwipe.isRefreshing = false
                            // An error without a body stops the spinner but shows no dialog.
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.GetPermit -> {
                            binding.permitActivitySwipe.isRefreshing = false
                            permitAdapter.submitList(event.getPermit)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        permitAdapter = PermitAdapter(::selectPermit)
        binding.permitActivityList.adapter = permitAdapter
        val accent = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        // The same accent color is repeated for all three spinner colors.
        binding.permitActivitySwipe.setColorSchemeColors(accent, accent, accent)
        binding.permitActivitySwipe.setOnRefreshListener { loadPermitsApi() }
    }

    private fun loadPermitsApi() {
        // When offline, no request is made: the spinner is cleared and a no-connectivity dialog is
        // shown instead.
        if (Utils.isNetworkAvailable(requireContext())) {
            menuViewModel.onGetPermitEvent()
        } else {
            binding.permitActivitySwipe.isRefreshing = false
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
        }
    }

    /**
     * Opens the area's permit link in the WebView in place of the list. An area without a link
     * has nothing to open.
     */
    internal fun selectPermit(permit: PermitResponse) {
        Timber.d("permit area = ${permit.id}")
        // A null, empty or blank link such as " " returns early, leaving the list and the title
        // unchanged.
        val link = permit.permitLink?.takeIf { it.isNotBlank() } ?: return
        // Falls back to the permits title when the area has no name.
        binding.toolbarPermitActivityTitle.text = permit.permitAreaName ?: getString(R.string.permits)
        binding.permitActivitySwipe.visibility = View.GONE
        binding.permitActivityWebView.visibility = View.VISIBLE
        binding.permitActivityWebView.loadUrl(link)
    }

    /**
     * Hides the page without clearing it; the next selectPermit loads its own link over it.
     */
    private fun showList() {
        binding.permitActivityWebView.visibility = View.GONE
        binding.permitActivitySwipe.visibility = View.VISIBLE
        binding.toolbarPermitActivityTitle.text = getString(R.string.permits)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until the next onCreateView.
        _binding = null
    }
}
