/*
 * Runs the tutorial hub screen. onCreateView inflates the binding. onViewCreated may replace the
 * toolbar title from the arguments, then sets four click listeners. Each listener navigates
 * through a Directions action, either back to help or on to one of the three tutorial fragments.
 * The binding is dropped in onDestroyView.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.databinding.FragmentGettingStartedBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * The tutorial hub opened from help: one button per tutorial (purchase, access, booking) and back
 * to help.
 */
@AndroidEntryPoint
class GettingStartedFragment : Hilt_GettingStartedFragment() {

    private var _binding: FragmentGettingStartedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGettingStartedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        // Help passes the entry's label under "urlLink" ("Getting Started"); without it the
        // layout's own title stays.
        arguments?.getString("urlLink")?.let { binding.toolbarGettingStartedTitle.text = it }
        onClicks()
    }

    private fun onClicks() {
        // Looked up once per view and shared by all four listeners.
        val nav = findNavController()
        binding.toolbarBack.setOnClickListener {
            // Back navigates to help through an action, not by popping the back stack.
            nav.navigate(GettingStartedFragmentDirections.actionGettingStartedFragmentToHelpFragment())
        }
        binding.gettingStartedPurchaseTicket.setOnClickListener {
            nav.navigate(GettingStartedFragmentDirections.actionGettingStartedFragmentToPurchaseTutorialFragment())
        }
        binding.gettingStartedAccessTicket.setOnClickListener {
            nav.navigate(GettingStartedFragmentDirections.actionGettingStartedFragmentToAccessTutorialFragment())
        }
        binding.gettingStartedBookingTicket.setOnClickListener {
            nav.navigate(GettingStartedFragmentDirections.actionGettingStartedFragmentToBookingTutorialFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views; the binding getter throws after this
        // until the next onCreateView.
        _binding = null
    }
}
