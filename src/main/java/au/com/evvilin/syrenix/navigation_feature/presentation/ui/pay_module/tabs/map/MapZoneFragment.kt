/*
 * Draws the pay screen's zones as map pins and reopens them through the filter panel, search,
 * relocate and the zone pop-up. The zones come from the activity's ZonesViewModel flow into
 * mAllZoneList. Each redraw runs that list through a ZoneFilter built from the panel's switches
 * and hands the result to ZoneMapSymbols.show. A tapped pin or a single search match calls
 * showPopUp, which records selectedZone, and the pop-up buttons navigate with that zone. zoneMap
 * must exist before anything draws, so onViewCreated builds it before resetting filters or
 * collecting the flow.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.databinding.FragmentMapZoneBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import com.mapbox.mapboxsdk.geometry.LatLng
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The pay screen's map tab: the zones of ZonesViewModel as pins, search, relocate, the filter
 * panel, the barcode scanner, and the zone pop-up that routes as the list tab does.
 */
@AndroidEntryPoint
class MapZoneFragment : Hilt_MapZoneFragment() {

    private var _binding: FragmentMapZoneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Activity-scoped, so the list the pay screen loads (and filters) is the one shown here.
     */
    internal val zonesViewModel: ZonesViewModel by activityViewModels()
    /**
     * The latest list from the view model, before the panel's switches apply. Panel close, reset
     * and search all start from it. It is empty until the first emission and keeps its value
     * across view recreation.
     */
    internal var mAllZoneList: List<FindZoneResponse> = emptyList()
    /**
     * Set by showPopUp and cleared by hidePopUp; the pop-up buttons do nothing while it is null.
     */
    internal var selectedZone: FindZoneResponse? = null
    /**
     * Created in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var zoneMap: ZoneMapSymbols

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMapZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        // A new ZoneMapSymbols for each view, bound to the view's lifecycle so the map view
        // follows it and is torn down on its ON_DESTROY; pin taps go to showPopUp.
        zoneMap = ZoneMapSymbols(binding.mapView, viewLifecycleOwner.lifecycle, savedInstanceState, ::showPopUp)
        // Must follow the zoneMap assignment, since it draws; zones drawn before the map style
        // loads are held and drawn once it has.
        resetFilters()
        observers()
        onClicks()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so the replayed list
            // redraws the map after returning to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Replays the last list: the country's zones after each load, or the pay screen's
                // filtered list.
                zonesViewModel.filteredZoneListFlow.collect { list ->
                    mAllZoneList = list
                    // The switches are read at each emission, so a new list honours whatever the
                    // panel holds at that moment.
                    zoneMap.show(list.filter(currentFilter()::matches))
                }
            }
        }
    }

    private fun onClicks() {
        // Only the Done action searches and returning true consumes it; other actions return false
        // and keep their default handling.
        binding.newZoneListSearchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Trimming turns an all-blank entry into an empty search, which just redraws the
                // filtered zones.
                searchEvent(binding.newZoneListSearchEt.text.toString().trim())
                true
            } else false
        }
        binding.mapRelocate.setOnClickListener {
            // Nothing happens without a known location; a single point gets the small box around
            // it that moveTo builds.
            navigationViewModel.getLocation?.let { zoneMap.moveTo(listOf(LatLng(it.latitude, it.longitude))) }
        }
        binding.mapQrcode.setOnClickListener { findNavController().navigate(R.id.action_payFragment_to_barcodeFragment) }
        // The panel changes nothing until it is closed.
        binding.newZoneListFilter.setOnClickListener { binding.payFragmentZoneFilter.visibility = View.VISIBLE }
        // Closing applies the switches to mAllZoneList, so any search result on the map is
        // replaced.
        binding.payFragmentZoneFilterClose.setOnClickListener {
            binding.payFragmentZoneFilter.visibility = View.GONE
            zoneMap.show(mAllZoneList.filter(currentFilter()::matches))
        }
        // Also hides the panel.
        binding.payFragmentZoneFilterReset.setOnClickListener { resetFilters() }
        binding.popUpZoneMapClose.setOnClickListener { hidePopUp() }
        // The pop-up buttons act only once a zone has been picked.
        binding.popUpZoneMapButton.setOnClickListener { selectedZone?.let(::selectZone) }
        binding.popUpZoneInfoButton.setOnClickListener { selectedZone?.let(::info) }
        binding.popUpZoneMapDirection.setOnClickListener { selectedZone?.let(::directions) }
    }

    /**
     * ZoneFilter takes eight positional Booleans: meter, pay on exit, on-street, off-street,
     * quiet, almost, busy, unknown. This order must match, since a swap compiles but filters on
     * the wrong switch.
     */
    private fun currentFilter() = with(binding) {
        ZoneFilter(
            payFragmentZoneFilterMeter.isChecked, payFragmentZoneFilterPoe.isChecked,
            payFragmentZoneFilterOnstreet.isChecked, payFragmentZoneFilterOffstreet.isChecked,
            payFragmentZoneFilterQuiet.isChecked, payFragmentZoneFilterAlmost.isChecked,
            payFragmentZoneFilterBusy.isChecked, payFragmentZoneFilterUnknown.isChecked
        )
    }

    /** Every switch back on and every zone shown. */
    private fun resetFilters() = with(binding) {
        payFragmentZoneFilter.visibility = View.GONE
        listOf(
            payFragmentZoneFilterMeter, payFragmentZoneFilterPoe, payFragmentZoneFilterOnstreet,
            payFragmentZoneFilterOffstreet, payFragmentZoneFilterQuiet, payFragmentZoneFilterAlmost,
            payFragmentZoneFilterBusy, payFragmentZoneFilterUnknown
        ).forEach { it.isChecked = true }
        // Draws the full list without the filter. That differs from filtering with every switch
        // on, which still drops, for example, a zone whose zoneType is null.
        zoneMap.show(mAllZoneList)
    }

    /**
     * An empty search shows the filtered zones again; otherwise the matching zones are shown, and
     * a single match opens its pop-up.
     */
    internal fun searchEvent(search: String) {
        Timber.e("searchEvent $search")
        // Search only looks at zones that pass the current switches.
        val zones = mAllZoneList.filter(currentFilter()::matches)
        if (search.isEmpty()) {
            zoneMap.show(zones)
            return
        }
        // Case-insensitive substring match on zone id, street name or zone reference; "main" finds
        // "Main St".
        val found = zones.searchZones(search)
        // With no match the map keeps its pins and only the toast shows.
        if (found.isEmpty()) {
            showToast(getString(R.string.unfortunately_there_are_no_zones_found))
            return
        }
        zoneMap.show(found)
        if (found.size == 1) showPopUp(found.first())
    }

    internal fun showPopUp(response: FindZoneResponse) {
        // Recorded before the pop-up shows so its buttons target this zone; a later tap replaces
        // it.
        selectedZone = response
        with(binding) {
            showZonePopUp(
                response, response.calculateAvailableBays, popUpZoneMapZoneRef, popUpZoneMapStreetName,
                popUpZoneMapAddress, popUpZoneMapParkingType, popUpZoneMapImage, popUpZoneMapNoOfBays,
                popUpZoneMapNoOfBaysAvailable
            )
            popUpZoneMapHolder.visibility = View.VISIBLE
        }
    }

    /**
     * Clearing selectedZone makes the pop-up buttons inert until the next pin is chosen.
     */
    private fun hidePopUp() {
        selectedZone = null
        binding.popUpZoneMapHolder.visibility = View.GONE
    }

    /**
     * As the list tab routes: a type named Meter to the ticket screen, type 3 to the access
     * screen, anything else to pay on exit.
     */
    internal fun selectZone(response: FindZoneResponse) {
        val action = when {
            // Checks run in order, so a type named Meter goes to the ticket screen whatever its
            // id. A missing type falls through to pay on exit.
            response.zone?.carParkType?.name.equals("Meter", true) -> R.id.action_payFragment_to_payTicketFragment
            response.zone?.carParkType?.id == 3L -> R.id.action_payFragment_to_payAccessFragment
            else -> R.id.action_payFragment_to_payOnExitFragment
        }
        findNavController().navigate(action, Bundle().apply { putParcelable("find_zone_response", response) })
    }

    internal fun info(response: FindZoneResponse) {
        // Also stored in the activity-scoped view model, alongside the bundle argument.
        zonesViewModel.setSelectedZoneResponse(response)
        findNavController().navigate(R.id.action_payFragment_to_zoneInfoFragment, Bundle().apply {
            putParcelable("find_zone_response", response)
            // An empty string when the zone has no centre.
            putString("bitmapImage", staticMapUrl(response))
        })
    }

    /** The route to the zone; a zone without a centre has none. */
    internal fun directions(response: FindZoneResponse) {
        // A zone without a centre does nothing.
        val centre = response.latLng ?: return
        findNavController().navigate(R.id.action_payFragment_to_findMyCarFragment, Bundle().apply {
            putDouble("lat", centre.latitude)
            putDouble("long", centre.longitude)
            // The title is null when the zone has no zone id.
            putString("toolbar_title", response.zone?.zoneId)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding; the map and its pins are torn down by the view lifecycle observer
        // inside ZoneMapSymbols.
        _binding = null
    }
}
