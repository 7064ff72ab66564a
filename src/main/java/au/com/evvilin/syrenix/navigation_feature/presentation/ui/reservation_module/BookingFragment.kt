/*
 * Hosts a three-page reservation screen (map, list and favourites) in a tab-driven ViewPager2 and
 * loads the zone data behind it through chained ViewModel events. A country-list event picks a
 * country id, preferring the last selected country and otherwise the profile country, and requests
 * that country's reservation zones. When that zone result arrives, it stores the full list and
 * then asks for saved favourite zones and nearby zones. Each result arrives on its own flow
 * collector and is stored in a public field, so matching favourites depends on the zone list
 * having been stored first. A missing network replaces each request with a no-connectivity dialog.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module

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
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.databinding.FragmentBookingBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all.AllReservationZoneFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite.FavouriteReservationFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.map.MapReservationFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.GeoLocation
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BookingFragment : Hilt_BookingFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter's !! throws if
     * it is read outside that window, such as from a late callback.
     */
    private var _binding: FragmentBookingBinding? = null
    /**
     * Set only when a non-empty country list arrives; an empty list leaves the previous value in
     * place.
     */
    var listOfCountry: List<Country>? = null
    private val binding get() = _binding!!
    private val zonesViewModel: ZonesViewModel by activityViewModels()
    /**
     * Stays null until the first favourites event. After that it holds only entries taken from
     * mAllZoneList whose zone id matches a saved favourite.
     */
    var listOfFavZoneResponse: List<FindZoneResponse>? = null
    /**
     * Written by both the nearby-reservation-zones collector and the nearby-zones collector, so it
     * holds whichever result was collected last.
     */
    var nearbyZoneResponse: List<FindZoneResponse>? = null
    /**
     * Full zone list of the chosen country; the favourites collector matches against it, so it
     * must be set before favourites are processed.
     */
    var mAllZoneList: List<FindZoneResponse>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is not attached to the container; the fragment manager adds the
        // returned root itself.
        _binding = FragmentBookingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are created through this fragment's child fragment manager and follow this
        // fragment's lifecycle.
        val adapter = ViewStateAdapter(childFragmentManager, lifecycle)
        binding.viewpager.adapter = adapter
        // Tabs are added in the same order as the adapter's positions because the tab's position
        // is used directly as the page index.
        binding.tabs.addTab(binding.tabs.newTab().setText(resources.getText(R.string.map)))
        binding.tabs.addTab(binding.tabs.newTab().setText(resources.getText(R.string.list)))
        binding.tabs.addTab(binding.tabs.newTab().setText(resources.getText(R.string.favourites)))
        binding.tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Changing the page fires onPageSelected, which selects this tab again. Because it
                // is already selected, that call reaches only the empty reselect handler, so the
                // sync does not loop.
                binding.viewpager.currentItem = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the tab strip in step when the page is changed in code.
                binding.tabs.selectTab(binding.tabs.getTabAt(position))
            }
        })
        // Swiping is turned off, so pages change only through the tab listener above.
        binding.viewpager.setUserInputEnabled(false)
        observers()
        loadViews()
    }

    override fun onResume() {
        super.onResume()
        (activity as NavigationActivity?)?.showNavigation()
        Timber.e("===== onResume =====")
    }

    /**
     * Adapter of the Viewpager tabs
     * position - 0 for Map
     * position - 1 for List
     * position - 2 for Favourites
     */
    private class ViewStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Must stay equal to the number of tabs added in onViewCreated.
         */
        override fun getItemCount(): Int {
            return 3
        }

        /**
         * Any position from 2 upwards falls through to the favourites page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MapReservationFragment()
                1 -> AllReservationZoneFragment()
                else -> FavouriteReservationFragment()
            }
        }
    }

    private fun observers() {
        // Country list
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An ErrorDialog event with a null body is only logged and shows nothing.
                navigationViewModel.eventGetCountryFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }

                        }

                        is UiEvent.CountryList -> {
                            Timber.e("UiEvent.CountryList")
                            // An empty country list is ignored: no country is stored and no zone
                            // load starts.
                            if (event.countryList.isNotEmpty()) {
                                listOfCountry = event.countryList
                                // Load data from last selected country
                                if (!navigationViewModel.lastSelectedCountry.isNullOrEmpty()) {
                                    for (i in listOfCountry!!.indices) {
                                        // This match is case-sensitive and the loop does not stop
                                        // at a hit, so every matching country triggers its own
                                        // zone request. For example, with countries [AU, NZ] and
                                        // last selected "AU", only index 0 loads.
                                        if (listOfCountry!![i].countryName.equals(navigationViewModel.lastSelectedCountry)) {
                                            loadAllZoneApi(listOfCountry!![i].id)
                                        }
                                    }
                                } else {
                                    // Load data from profile
                                    if (!navigationViewModel.getProfile?.customer?.country.isNullOrEmpty()) {
                                        for (i in listOfCountry!!.indices) {
                                            // Unlike the last-selected check, this match ignores
                                            // case, so a profile value of "australia" matches
                                            // "Australia".
                                            if (listOfCountry!![i].countryName!!.equals(
                                                    navigationViewModel.getProfile?.customer?.country,
                                                    ignoreCase = true
                                                )
                                            ) {
                                                loadAllZoneApi(listOfCountry!![i].id)
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // Zone list by countryId result
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                zonesViewModel.eventAllReservationZoneCountryByIdFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }

                        is UiEvent.AllReservationZoneCountryById -> {
                            Timber.e("UiEvent.AllReservationZoneCountryById")
                            // The list is stored before the nearby request is made, and the
                            // favourites collector later reads it to build the favourites list.
                            val allCountryZones = event.allReservationZoneCountryByIdList

                            // Find favourite locations, then near by locations
                            loadSavedFavoriteZones()
                            mAllZoneList = allCountryZones
                            // If the ViewModel has no location, nearbyLocationApi sends no request
                            // and shows no dialog.
                            nearbyLocationApi(navigationViewModel.getLocation)
                        }
                        else -> {}
                    }
                }
            }
        }

        // Nearby reservation zones
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                zonesViewModel.eventNearbyReservationZonesFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }

                        is UiEvent.NearbyReservationZones -> {
                            Timber.e("UiEvent.NearbyReservationZones")
                            nearbyZoneResponse = event.nearbyReservationZones
                        }
                        else -> {}
                    }
                }
            }
        }
        // Favourite reservation zones, matched against the zones of the country
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                zonesViewModel.eventFavoriteReservationZonesFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }

                        is UiEvent.GetFavoriteReservationZones -> {
                            Timber.e("UiEvent.favoriteReservationZonesZones = ${event.favoriteReservationZonesZones}")
                            // Both branches below replace this placeholder, so it is seen only
                            // until the matching finishes.
                            listOfFavZoneResponse = ArrayList<FindZoneResponse>()
                            val newList: MutableList<FindZoneResponse> =
                                mutableListOf<FindZoneResponse>()
                            // For each favourite in turn, every zone whose zone id equals the
                            // favourite id is appended. For example, favourites [7, 3] and zones
                            // with ids [3, 5, 7] give [zone 7, zone 3]. The result follows
                            // favourite order, and duplicate ids in the zone list give duplicate
                            // entries.
                            if (event.favoriteReservationZonesZones.isNotEmpty()) {
                                for (i in event.favoriteReservationZonesZones.indices) {
                                    Timber.d("id = %d",event.favoriteReservationZonesZones[i].id)
                                    Timber.d("getZoneId = %s",event.favoriteReservationZonesZones[i].zoneId)
                                    Timber.d("getStreetName = %s",event.favoriteReservationZonesZones[i].streetName)
                                    Timber.d("getZoneReference = %s",event.favoriteReservationZonesZones[i].zoneReference)
                                    Timber.d("getCarparkImage = %s",event.favoriteReservationZonesZones[i].carparkImage)
                                    // If the zone list has not arrived yet, nothing is added and
                                    // the favourites list ends up empty even though favourites
                                    // exist.
                                    mAllZoneList?.let {
                                        for (j in it.indices) {
                                            if (it[j].zone?.id?.equals(event.favoriteReservationZonesZones[i].id) == true) {
                                                newList.add(it[j])
                                            }
                                        }
                                    }
                                }
                                listOfFavZoneResponse = newList
                            }else{
                                // An empty favourites event always results in an empty, non-null
                                // list.
                                listOfFavZoneResponse = emptyList()
                            }

                        }
                        else -> {}
                    }
                }
            }
        }
        // Nearby zones
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                zonesViewModel.eventNearbyZonesFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }

                        is UiEvent.NearbyZones -> {
                            Timber.e("UiEvent.NearbyZones")
                            nearbyZoneResponse = event.nearbyZoneResponseList
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A null countryId is passed to the ViewModel unchanged.
     */
    private fun loadAllZoneApi(countryId: Long?) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
        } else {
            zonesViewModel.onGetAllReservationZoneCountryByIdEvent(countryId)
        }
    }


    /**
     * The missing-network case shows a dialog, while a null location silently skips the request.
     */
    private fun nearbyLocationApi(currentLocation: Location?) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
        } else {
            // Current location
            if (currentLocation != null) {
                // Get near by locations
                val geoLocationObj = GeoLocation.fromLocation(currentLocation)
                // The box's north-east and south-west corners are sent as strings, latitude before
                // longitude in each corner.
                val boundingCoordinates = geoLocationObj.boundingCoordinates(2.0, 6371.01)
                zonesViewModel.onNearbyReservationZonesEvent(
                    boundingCoordinates.northEast.latitude.toString(),
                    boundingCoordinates.northEast.longitude.toString(),
                    boundingCoordinates.southWest.latitude.toString(),
                    boundingCoordinates.southWest.longitude.toString()
                )

            }
        }
    }


    /**
     * Returns early so no favourites request is made while offline; the favourites list then keeps
     * its previous value.
     */
    private fun loadSavedFavoriteZones() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        zonesViewModel.onGetFavoriteZonesEvent()
    }


    private fun loadViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy. The collectors use viewLifecycleOwner,
        // so they stop with this view and do not touch the cleared binding.
        _binding = null
    }

}
