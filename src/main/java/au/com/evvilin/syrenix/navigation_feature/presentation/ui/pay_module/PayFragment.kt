/*
 * Shows a three-page zone screen (map, list and favourites) in a ViewPager2 that stays in step
 * with a TabLayout, and filters the shared zone list through a panel of switches. The view model
 * is scoped to the activity, so the fields and load methods marked internal work on the same
 * ZonesViewModel. Each load method checks the network first, then fires an event on that view
 * model. Five flows are collected only while the view is at least STARTED. The filter panel's
 * result goes back to the view model through setFilteredZoneList, and a remembered session
 * triggers one lookup of its saved zone on the first view creation.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.ZoneType
import au.com.evvilin.syrenix.databinding.FragmentPayBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all.AllZoneFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite.FavoriteZoneFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.map.MapZoneFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.GeoLocation
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt must inject this fragment before activityViewModels is read, and a Hilt fragment can only
 * be attached to an activity that is itself an Android entry point.
 */
@AndroidEntryPoint
class PayFragment : Hilt_PayFragment() {

    /**
     * Set to null in onDestroyView, because the fragment outlives its view; keeping the binding
     * would hold the old view tree.
     */
    private var _binding: FragmentPayBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, for example from a
     * callback that fires after the view is gone.
     */
    private val binding get() = _binding!!
    /**
     * Null until something assigns it, so every reader must handle the null case.
     */
    internal var listOfCountry: List<Country>? = null
    internal var listOfFavZoneResponse: List<FindZoneResponse>? = null
    internal var nearbyZoneResponse: List<FindZoneResponse>? = null

    /**
     * Source list for filterClose and resetFilters. While it is null, neither of them publishes
     * anything.
     */
    internal var mAllZoneList: List<FindZoneResponse>? = null

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for ZonesViewModel
     * by activityViewModels gets this same instance and its state.
     */
    internal val zonesViewModel: ZonesViewModel by activityViewModels()
    /**
     * A field of the fragment, not of its view, so it survives view recreation (such as coming
     * back from the back stack). That keeps the remembered session from loading more than once per
     * fragment instance.
     */
    private var onLoadOnce = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPayBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e("======onViewCreated======")

        // Uses the child fragment manager and the view lifecycle, so the page fragments belong to
        // this fragment and are torn down with its view instead of leaking into the activity's
        // manager.
        val adapter = ViewStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewpager.adapter = adapter

        // Tabs are added in the same order as the adapter's pages (0 map, 1 list, 2 favourites),
        // because a tab's position is used directly as the page index.
        binding.tabs.addTab(binding.tabs.newTab().setText(resources.getText(R.string.map)))
        binding.tabs.addTab(binding.tabs.newTab().setText(resources.getText(R.string.list)))
        binding.tabs.addTab(binding.tabs.newTab().setText(resources.getText(R.string.favourites)))
        // The two listeners mirror each other. The loop stops because reselecting the current tab
        // calls onTabReselected rather than onTabSelected, and setting the pager's current item
        // again does not raise onPageSelected.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabs.selectTab(binding.tabs.getTabAt(position))
            }
        })
        // Swiping is off, so the page changes only through the tabs.
        binding.viewpager.isUserInputEnabled = false

        // Collectors are launched before loadViews fires any event. Their blocks run only once the
        // view lifecycle reaches STARTED.
        observers()
        loadViews()
        onClicks()
    }

    /**
     * Runs on every return to the foreground: it shows the activity's navigation again and may
     * jump straight to the session screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as NavigationActivity?)?.showNavigation()
        Timber.e("===== onResume =====")

        // The flag is nullable, so comparing with true treats null as false.
        if (navigationViewModel.gotoSessionScreen == true) {
            (activity as NavigationActivity?)?.switchToSession()
        }
    }

    /**
     * Each collector gets its own coroutine because collecting a flow suspends until it is
     * cancelled. If two collectors shared one block, the second would never start.
     * repeatOnLifecycle cancels the blocks when the view drops below STARTED and restarts them
     * when it reaches STARTED again.
     */
    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCountryFlow()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeAllZoneFlow()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeNearbyZones()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeFavoriteZones()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeFindZoneFlow()
            }
        }
    }

    /**
     * Resets the filters first, so the panel starts hidden with every switch on, before any
     * remembered session is restored.
     */
    private fun loadViews() {
        resetFilters()

        Timber.e("navigationViewModel.getRememberLastSession() = ${navigationViewModel.rememberLastSession}")
        Timber.e("navigationViewModel.getPrefLastZone() = ${navigationViewModel.rememberLastZone}")
        Timber.e("navigationViewModel.getPrefLastVehicle() = ${navigationViewModel.rememberLastVehicle}")

        // Every condition must hold: the session is remembered, the saved zone id and vehicle id
        // are both positive, this is the first load, and a country is stored. For example, a
        // remembered zone 12 with vehicle 3 loads zone 12 once; a later view recreation skips it
        // because onLoadOnce is then false.
        if (navigationViewModel.rememberLastSession == true && navigationViewModel.rememberLastZone!! > 0 && navigationViewModel.rememberLastVehicle!! > 0 && onLoadOnce == true && !navigationViewModel.lastSelectedCountry.isNullOrEmpty()) {
            // Cleared before loading, so a later view recreation never repeats it, even when this
            // attempt stops at the offline dialog.
            onLoadOnce = false
            loadLastSavedSession()
        }

    }


    /**
     * Close applies the switches to the zone list; reset turns every switch back on and
     * republishes the full list.
     */
    private fun onClicks() {

        binding.payFragmentZoneFilterClose.setOnClickListener {
            filterClose()
        }
        binding.payFragmentZoneFilterReset.setOnClickListener {
            resetFilters()
        }
    }

    /**
     * Hides the panel, then makes one pass over mAllZoneList. The pass writes percentOccupancy
     * onto each zone, keeps the zones that match the payment, street and occupancy switches, and
     * publishes the result as the filtered list.
     */
    private fun filterClose() {
        Timber.e("======FILTER CLOSE======")
        binding.payFragmentZoneFilter.visibility = View.GONE
        // With a null or empty list the panel still hides, but nothing is published, so the
        // previous filtered list stays in place.
        mAllZoneList?.let {
            Timber.e("UiEvent.listOfZonesFlow = ${it.size}")
            if (it.isNotEmpty()) {
                // A fresh list on each pass, so publishing it replaces the earlier filter rather
                // than adding to it.
                val mTempArray = arrayListOf<FindZoneResponse>()
                for (i in it.indices) {
                    // Occupied share in percent. For example, 100 bays with 20 available gives
                    // (100 - 20) / 100 * 100 = 80. Zero or missing bays gives 0 / 0, which is NaN:
                    // such a zone's occupancy is unknown, marked 200 as below.
                    val percentage =
                        ((it[i].zone?.numberOfBays?.toFloat() ?: 0f)
                            .minus(it[i].zone?.availableSpaces?.toFloat() ?: 0f)) / (it[i].zone?.numberOfBays?.toFloat()
                            ?: 0f) * 100
                    // Writes onto the zone object itself, so the value stays in mAllZoneList and
                    // in any other list that holds the same object.
                    it[i].let { findZoneResponse: FindZoneResponse ->
                        if (findZoneResponse.zone?.carParkType?.id == 1L || percentage.isNaN()) {
                            findZoneResponse.percentOccupancy = 200f
                        } else {
                            findZoneResponse.percentOccupancy = percentage
                        }
                    }

                    Timber.e("OCCUPANCY PERCENTAGE ADDED TO ${it[i].zone!!.id} %= ${it[i].percentOccupancy}")

                    // Exactly one of the three payment branches can match: both switches on
                    // accepts any car park type, meter only needs type id 1, and pay on exit only
                    // needs any other id. With both switches off no branch runs and the published
                    // list is empty. For example, with both on, only on street and Quiet selected,
                    // an on-street zone with 100 bays and 60 free scores 40 and is kept, while an
                    // off-street zone is not.
                    if (binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) {
                        Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                        if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                            if (it[i].zone?.zoneType == ZoneType.ONSTREET || it[i].zone?.zoneType == ZoneType.OFFSTREET) {
                                Timber.e("swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}")
                                Timber.e("TEST = percentage ${it[i]}")
                                // Occupancy buckets do not overlap: Unknown >= 200, Busy above 85
                                // up to 100, Almost from 75 up to 85, Quiet below 75. A zone
                                // is therefore added at most once per pass.
                                if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                    mTempArray.add(it[i])
                                }
                            }
                        } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                            if (it[i].zone?.zoneType == ZoneType.ONSTREET) {
                                if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                    mTempArray.add(it[i])
                                }
                            }
                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                            if (it[i].zone?.zoneType == ZoneType.OFFSTREET) {
                                if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                    mTempArray.add(it[i])
                                }
                            }
                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                            if (it[i].zone?.zoneType!! != ZoneType.ONSTREET && it[i].zone?.zoneType!! != ZoneType.OFFSTREET) {
                                if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                    mTempArray.add(it[i])
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                    mTempArray.add(it[i])
                                }
                            }
                        }
                    }
                    // Meter only keeps car park type id 1. Those zones always carry 200, so in
                    // this branch only the Unknown switch can add anything; with Unknown off the
                    // result is empty.
                    if (binding.payFragmentZoneFilterMeter.isChecked && !binding.payFragmentZoneFilterPoe.isChecked) {
                        Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}swPayOnExit=${binding.payFragmentZoneFilterPoe.isChecked}")
                        if (it[i].zone?.carParkType?.id == 1L) {
                            Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                            if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType == ZoneType.ONSTREET || it[i].zone?.zoneType == ZoneType.OFFSTREET) {
                                    Timber.e("swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}")
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                        mTempArray.add(it[i])
                                    }
                                }
                            } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                        mTempArray.add(it[i])
                                    }
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                        mTempArray.add(it[i])
                                    }
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! != ZoneType.ONSTREET && it[i].zone?.zoneType!! != ZoneType.OFFSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                        mTempArray.add(it[i])
                                    }
                                }
                            }
                        }
                    }
                    // Pay on exit only keeps car park types other than id 1. These zones hold a
                    // computed percentage, or 200 when their bays give NaN, so all four occupancy
                    // switches apply.
                    if (!binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) {
                        Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                        if (it[i].zone?.carParkType!!.id != 1L) {
                            Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                            if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.ONSTREET || it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    Timber.e("swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}")
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                        mTempArray.add(it[i])
                                    }
                                }
                            } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                        mTempArray.add(it[i])
                                    }
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                        mTempArray.add(it[i])
                                    }
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! != ZoneType.ONSTREET && it[i].zone?.zoneType!! != ZoneType.OFFSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) {
                                        mTempArray.add(it[i])
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) {
                                        mTempArray.add(it[i])
                                    }
                                }
                            }
                        }
                    }
                }
                // Logs the final count before publishing; an empty list is still published and
                // replaces the previous filter.
                Timber.e("FINAL FILTERED SIZE = ${mTempArray.size}")
                // Publishing through the shared view model makes the filtered list visible to
                // anything else reading that view model's filtered state.
                zonesViewModel.setFilteredZoneList(mTempArray)
            }
        }
    }

    /**
     * Hides the panel, turns every switch back on, and publishes the unfiltered list without
     * recomputing occupancy.
     */
    private fun resetFilters() {
        binding.payFragmentZoneFilter.visibility = View.GONE
        binding.payFragmentZoneFilterMeter.isChecked = true
        binding.payFragmentZoneFilterPoe.isChecked = true
        binding.payFragmentZoneFilterOnstreet.isChecked = true
        binding.payFragmentZoneFilterOffstreet.isChecked = true
        binding.payFragmentZoneFilterQuiet.isChecked = true
        binding.payFragmentZoneFilterAlmost.isChecked = true
        binding.payFragmentZoneFilterBusy.isChecked = true
        binding.payFragmentZoneFilterUnknown.isChecked = true

        // Publishes mAllZoneList as it stands. Running filterClose with every switch on gives a
        // different result, because that drops zones whose type is neither on street nor off
        // street; this call keeps them. A null list publishes nothing.
        mAllZoneList?.let { zonesViewModel.setFilteredZoneList(it) }
    }

    /**
     * When offline it shows the connectivity dialog and stops. onLoadOnce is already false by
     * then, so this load is not retried on a later view creation.
     */
    private fun loadLastSavedSession() {
        Timber.e("=====loadLastSavedSession====")
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        // Requests the zone by the saved id; its result is expected to come back through the view
        // model's flows, not as a return value.
        zonesViewModel.onFindZoneByIdEvent(navigationViewModel.rememberLastZone)
    }

    /**
     * Same offline guard as the other loaders; a null countryId is passed through to the view
     * model unchanged.
     */
    internal fun loadAllZoneApi(countryId: Long?) {
        Timber.e("=====loadAllZoneApi=====")
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        zonesViewModel.onGetAllZoneCountryByIdEvent(countryId)
    }

    /**
     * Offline shows the dialog and fires no request; otherwise it asks the view model for the
     * saved favourite zones.
     */
    internal fun loadSavedFavoriteZones() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        zonesViewModel.onGetFavoriteZonesEvent()
    }

    /**
     * A null location does nothing at all, not even the offline dialog. Otherwise it builds a box
     * around the location and asks for the zones inside it.
     */
    internal fun nearbyLocationApi(currentLocation: Location?) {
        currentLocation?.let {
            if (!Utils.isNetworkAvailable(requireContext())) {
                dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
                return
            }

            // Converts the platform Location into the GeoLocation used to compute the box.
            val geoLocation = GeoLocation.fromLocation(it)
            val meters = 2.0
            val radius = 6371.01 // mean Earth radius in kilometers

            // northEast holds the maximum latitude and longitude, and southWest holds the minimum
            // ones.
            val boundingCoordinates = geoLocation.boundingCoordinates(meters, radius)
            val maxLat = boundingCoordinates.northEast.latitude // get maximum latitude
            val minLat = boundingCoordinates.southWest.latitude // get minimum latitude
            val maxLon = boundingCoordinates.northEast.longitude // get maximum longitude
            val minLon = boundingCoordinates.southWest.longitude // get minimum longitude

            // Argument order is maximum latitude, maximum longitude, minimum latitude, minimum
            // longitude (the north-east corner, then the south-west); swapping the pairs would
            // pass a reversed box.
            zonesViewModel.onNearbyZonesEvent(maxLat.toString(), maxLon.toString(), minLat.toString(), minLon.toString())
        }
    }


    /**
     * Clearing the binding here is what makes the binding getter throw if it is touched after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * FragmentStateAdapter creates pages when needed and saves their state when they leave. It
     * requires createFragment to return a new instance on every call, never a cached one.
     */
    private class ViewStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int { // Show 3 total pages.
            return 3
        }

        /**
         * Maps the page index to the same order as the tabs. Any position other than 0 or 1 falls
         * to favourites, and with three pages that is only position 2.
         */
        override fun createFragment(position: Int): Fragment {

            return when (position) {
                0 -> MapZoneFragment()
                1 -> AllZoneFragment()
                else -> FavoriteZoneFragment()
            }
        }
    }

}
