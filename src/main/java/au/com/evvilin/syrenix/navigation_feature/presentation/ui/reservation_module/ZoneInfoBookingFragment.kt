/*
 * Shows one parking zone picked for booking and leads the user on to payment or to directions. The
 * zone arrives as a parcelable argument. It is kept in the fragment and also pushed into the
 * activity-scoped ZonesViewModel. Header text and images are filled from it. A three-page
 * ViewPager2 is then linked to a TabLayout, with a listener on each side so the selected tab and
 * the shown page stay in step. The click handlers read the same stored zone to build the bundles
 * for the next screens.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.databinding.FragmentZoneInfoBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.GeneralFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.HoursFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.RatesFragment
import coil.load
import coil.size.Scale
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ZoneInfoBookingFragment : Hilt_ZoneInfoBookingFragment() {
    private var _binding: FragmentZoneInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so other fragments of that activity see the zone set by
     * setSelectedZoneResponse below.
     */
    private val zonesViewModel: ZonesViewModel by activityViewModels()

    var findZoneResponse: FindZoneResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZoneInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as NavigationActivity?)?.hideNavigation()

        initData()
        onClicks()
    }

    private fun initData() {
        // The non-null assertion throws if no "find_zone_response" argument was supplied.
        findZoneResponse = arguments?.getParcelable("find_zone_response")!!
        // Null only when the fragment has no arguments; a missing key yields the given default
        // instead.
        val bitmapImage = arguments?.getString("bitmapImage", "")

        zonesViewModel.setSelectedZoneResponse(findZoneResponse)

        findZoneResponse?.let {
            binding.reservationZoneListTitle.text = it.zone?.zoneId

            if (bitmapImage != null) {
                binding.reservationZoneListInfoImage.load(bitmapImage) {
                    crossfade(true)
                    placeholder(R.drawable.ic_default)
                    scale(Scale.FILL)
                }
            }

            // Falls back to the app logo when the zone carries no carpark image.
            if (it.zone?.carparkImage == null) {
                binding.reservationZoneListInfoZoneImage.load(R.drawable.ab_icon_logo) {
                    crossfade(true)
                    placeholder(R.drawable.ic_default)
                    scale(Scale.FIT)
                }
            } else
                binding.reservationZoneListInfoZoneImage.load(it.zone?.carparkImage) {
                    crossfade(true)
                    placeholder(R.drawable.ic_default)
                    scale(Scale.FIT)
                }
            binding.reservationZoneListZoneName.text = it.zone?.streetName.toString()
            binding.reservationZoneListTotalBay.text = it.zone?.numberOfBays.toString()
            // Free bays are total bays minus bays in use, e.g. 20 bays with 7 in use shows "13".
            binding.reservationZoneListBayAvailable.text =
                it.zone?.numberOfBays?.minus(it.zone?.baysInUse!!).toString()
        }

        // Uses the child fragment manager and the view's lifecycle so the pages are tied to this
        // fragment's view.
        val adapter = ViewStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.reservationZoneListViewpager.adapter = adapter
        // Tabs are added in adapter order: position 0 Rates, 1 Hours, 2 Contact, which shows
        // GeneralFragment.
        binding.reservationZoneListTabs.addTab(
            binding.reservationZoneListTabs.newTab().setText(getString(R.string.rates))
        )
        binding.reservationZoneListTabs.addTab(
            binding.reservationZoneListTabs.newTab().setText(getString(R.string.hours))
        )
        binding.reservationZoneListTabs.addTab(
            binding.reservationZoneListTabs.newTab().setText(getString(R.string.contact))
        )
        binding.reservationZoneListTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Moving the pager triggers onPageSelected, which selects this same tab again.
                // That only reports a reselect, which is ignored, so the two listeners do not
                // loop.
                binding.reservationZoneListViewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.reservationZoneListViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.reservationZoneListTabs.selectTab(
                    binding.reservationZoneListTabs.getTabAt(
                        position
                    )
                )
            }
        })
    }

    fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.reservationZoneListSelect.setOnClickListener {
            Timber.e("findZoneResponse = ${findZoneResponse?.zone?.carParkType!!.id}")
            val bundle = Bundle()
            // Forwards the zone under the same key this fragment reads, so the pay booking screen
            // can read it the same way.
            bundle.putParcelable("find_zone_response", findZoneResponse)
            findNavController().navigate(
                R.id.action_zoneInfoBookingFragment_to_payBookingFragment,
                bundle
            )
        }
        binding.reservationZoneListDirections.setOnClickListener {
            val bundle = Bundle()
            // Needs calculateLocationCentre with both coordinates present; the assertions throw
            // otherwise.
            bundle.putDouble("lat", findZoneResponse?.calculateLocationCentre?.latitude!!)
            bundle.putDouble("long", findZoneResponse!!.calculateLocationCentre?.longitude!!)
            bundle.putString("toolbar_title", findZoneResponse!!.zone?.zoneId)

            findNavController().navigate(
                R.id.action_zoneInfoBookingFragment_to_findMyCarSecondFragment2,
                bundle
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the view is gone while the fragment instance may live on.
        _binding = null
    }

    private class ViewStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Must match the three tabs added in initData, or tab and page positions drift apart.
         */
        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {

            // Any position other than 0 or 1 yields GeneralFragment, the Contact page.
            return when (position) {
                0 -> {
                    RatesFragment()
                }
                1 -> {
                    HoursFragment()
                }
                else -> {
                    GeneralFragment()
                }
            }
        }
    }
}
