/*
 * Hosts three history lists (ticket, reservation and permit) as child fragments in a ViewPager2
 * that is driven by a row of tabs. onViewCreated attaches ViewStateAdapter and adds the tabs in
 * the same order as the adapter's positions. It then links the tabs and the pager with a tab
 * listener and a page callback, so each follows the other's selection. Swiping is turned off, so
 * pages change only through the tabs, and the back button navigates to the menu screen.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.databinding.FragmentHistoryBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history.HistoryPermitFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history.HistoryReservationFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history.HistoryTicketFragment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment() {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView, because _binding is
     * null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")

        // childFragmentManager and the view lifecycle tie the page fragments to this fragment's
        // view, so they are torn down with it instead of outliving it.
        val stateAdapter = ViewStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.historyViewpager.adapter = stateAdapter

        // Adding the tabs with their titles
        binding.historyTabs.addTab(binding.historyTabs.newTab().setText(resources.getText(R.string.ticket)))
        binding.historyTabs.addTab(binding.historyTabs.newTab().setText(resources.getText(R.string.reservation)))
        binding.historyTabs.addTab(binding.historyTabs.newTab().setText(resources.getText(R.string.permit)))

        // Tab positions 0, 1 and 2 match the adapter's page positions, so a tab's index can be
        // used directly as the pager index.
        binding.historyTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.historyViewpager.currentItem = tab.position
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Mirrors page changes back to the tabs without looping, because selecting the tab that is
        // already selected calls onTabReselected rather than onTabSelected, and setting
        // currentItem to the current page fires no new onPageSelected.
        binding.historyViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.historyTabs.selectTab(binding.historyTabs.getTabAt(position))
            }
        })

        // With user input disabled, swipes are ignored and only tab selection moves the pager.
        binding.historyViewpager.isUserInputEnabled = false

        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_historyFragment_to_menuFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    //ViewpagerAdapter class
    private class ViewStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Must stay equal to the three tabs added in onViewCreated, or a tab index could point
         * past the last page.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 or 1 returns the permit list, which covers position 2, the
            // last of the three pages.
            return when (position) {
                0 -> HistoryTicketFragment()
                1 -> HistoryReservationFragment()
                else -> HistoryPermitFragment()
            }
        }
    }


}
