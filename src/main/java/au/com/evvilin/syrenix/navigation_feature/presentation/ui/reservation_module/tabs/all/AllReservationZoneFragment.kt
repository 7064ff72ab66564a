/*
 * Shows the reservation zones of the chosen country as a list that switches between a nearby set
 * and an all-zones set, with search, a filter panel and a country picker, and opens the booking
 * screen for a tapped zone. The two sets are cached in mAllZoneList and mNearbyListZones, which
 * nothing in this class assigns, and isAllSelected decides which cache the search, filter, reset,
 * refresh and toggle paths read. Each of those paths builds or picks a list from that cache and
 * submits it to one shared adapter, replacing what was shown before. All view work goes through
 * the binding, which exists only between onCreateView and onDestroyView.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.ZoneType
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentAllReservationZoneBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AllReservationZoneFragment :
    Hilt_AllReservationZoneFragment() {
    /**
     * _binding holds the view binding only between onCreateView and onDestroyView. The binding
     * getter unwraps it with !!, so any listener, observer or method that reaches binding after
     * onDestroyView throws instead of touching a dead view.
     */
    private var _binding: FragmentAllReservationZoneBinding? = null
    internal val binding get() = _binding!!
    /**
     * Assigned only in setupRecyclerView. showAllZoneList, showNearbyZoneList, searchEvent,
     * filterClose and the swipe refresh all submit to it, so none of them may run before
     * setupRecyclerView.
     */
    private lateinit var allZoneListAdapter: AllReservationZoneListAdapter
    /**
     * Cached zones for the selected country. Search, filter and reset read this cache and submit
     * new lists, so it keeps the unfiltered set. Only filterClose writes into its items, by
     * setting percentOccupancy. It is internal and never assigned in this class, so other code in
     * the module fills it.
     */
    internal var mAllZoneList:                    List<FindZoneResponse>? = null
    /**
     * Cached nearby zones, used the way mAllZoneList is used when isAllSelected is false.
     * resetFilters and the nearby toggle treat null and empty alike and show the not-found view.
     */
    internal var mNearbyListZones:                List<FindZoneResponse>? = null
    /**
     * Chooses which cache the display paths use: true means all zones, false means nearby. It is
     * null until onViewCreated sets it to false, and searchEvent unwraps it with !!, so a search
     * before that throws.
     */
    internal var isAllSelected:                   Boolean? = null
    var searchZoneEvent = ""
    /**
     * activityViewModels scopes both view models to the host activity, so the reservation stage
     * saved in selectZone is stored in an instance that other fragments of the same activity
     * share.
     */
    internal val zonesViewModel               by activityViewModels<ZonesViewModel>()
    private val payBookingViewModel           by activityViewModels<PayBookingViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without attaching to container, because the fragment manager attaches the
        // returned root itself.
        _binding = FragmentAllReservationZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * repeatOnLifecycle inside observers suspends until the view reaches STARTED, and that happens
     * only after onViewCreated returns. So the observer bodies cannot run before
     * setupRecyclerView, even though observers is called first. Listeners are likewise only
     * triggered by later user actions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        // Nearby is the starting mode every time the view is created, because this is set here and
        // not restored from savedInstanceState.
        isAllSelected = false
        onNearbySwitch()
        observers()
        onClicks()
        setupRecyclerView()
        // The country label starts from navigationViewModel.lastSelectedCountry, and tapping it
        // opens the picker wired in onClicks.
        binding.allListSelectedCountry.text = navigationViewModel.lastSelectedCountry
        Timber.e("Default Country = ${navigationViewModel.lastSelectedCountry}")
        // Search runs only on the Done action. Returning true consumes that action, and returning
        // false leaves any other action to the default handling.
        binding.newZoneListSearchEt.setOnEditorActionListener { _, actionID, _ ->
            // 6 == EditorInfo.IME_ACTION_DONE
            if (actionID == 6) {
                val searchText = binding.newZoneListSearchEt.text.toString()
                // An empty field makes searchEvent resubmit the unfiltered cache of the current
                // mode, which clears an earlier search result.
                if (TextUtils.isEmpty( searchText)) { searchEvent("") } else { searchEvent(searchText) }
                true
            } else false
        }
        // This must run last because it calls showAllZoneList or showNearbyZoneList, which need
        // the adapter from setupRecyclerView. Called earlier, the lateinit adapter throws.
        resetFilters()
    }

    // COLLECT THE UI EVENTS FROM HERE
    private fun observers() {

        // Each observer gets its own coroutine, so one that keeps suspending cannot hold up the
        // others. repeatOnLifecycle runs its block only while the view is at least STARTED,
        // cancels it when the view stops and starts it again on the next start. Tying this to
        // viewLifecycleOwner rather than the fragment stops collection once the view is destroyed
        // and the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeNearbyZones() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeCountryById() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeSearchZone() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeCountryList() }
        }

    }


    // SETUP INTERNAL LISTENERS AND CALLBACKS
    fun onClicks() {
        // Opens the country picker when the host activity already holds a country list. Otherwise
        // it asks navigationViewModel for countries and shows nothing, so a later tap can find the
        // list.
        binding.allListSelectedCountry.setOnClickListener {
            // Casting to NavigationActivity? yields null when the fragment has no activity, but a
            // host of any other class throws ClassCastException.
            if ((activity as NavigationActivity?)?.listOfCountries != null) {
                val listOfCountriesNames = arrayListOf<String>()
                (activity as NavigationActivity?)?.listOfCountries!!.forEach {
                    // countryName!! throws if any country has no name. The picked name is matched
                    // back to its country below.
                    listOfCountriesNames.add(it.countryName!!)
                }                                                                           // SHOWING SELECT COUNTRY
                // The dialog shows names only, in the same order as the activity's list.
                // CountryPickListener receives the chosen item together with this fragment.
                val selectCountryDialog = MaterialDialog(requireContext()).title(R.string.select_country)
                selectCountryDialog.listItems(
                    items = listOfCountriesNames,
                    selection = CountryPickListener(this)      // SELECT COUNTRY CALLBACK
                )
                selectCountryDialog.show()
            } else {
                navigationViewModel.onGetCountryEvent()
            }
        }
        // Toggles between the two modes. Going to all zones shows mAllZoneList even when it is
        // null or empty, while going back to nearby shows the not-found view when there are no
        // nearby zones. In neither direction are the current search text or filter switches
        // reapplied to the new list.
        binding.allListNearby.setOnClickListener {
            Timber.e("isAllSelected = $isAllSelected")
            if (isAllSelected == false) {
                isAllSelected = true
                showAllZoneList()
                offNearbySwitch()
            } else  {
                isAllSelected = false
                if (!mNearbyListZones.isNullOrEmpty()) {
                    Timber.e("mNearbyListZones = ${mNearbyListZones!!.size}")
                    showNearbyZoneList()
                } else {
                    hideZoneList()
                }
                onNearbySwitch()
            }
        }
        // Closing the panel is what applies the filter switches; toggling a switch alone changes
        // nothing in the list.
        binding.payFragmentZoneFilterClose.setOnClickListener {
            filterClose()
        }
        // Reset rechecks every switch and shows the unfiltered list of the current mode without
        // running filterClose. That can differ from closing with every switch on, which drops
        // zones of any other zone type and zones whose occupancy lies above 100 but below 200.
        binding.payFragmentZoneFilterReset.setOnClickListener {
            resetFilters()
        }
        // Only reveals the panel; the list stays as it is until close or reset.
        binding.newZoneListFilter.setOnClickListener {
            binding.payFragmentZoneFilter.visibility = View.VISIBLE
        }
    }


    private fun setupRecyclerView() {
        // A tap on a row passes that row's FindZoneResponse to selectZone.
        allZoneListAdapter = AllReservationZoneListAdapter { response -> selectZone(response) }
        binding.allListRecycler.apply {
            // setHasFixedSize(true) lets RecyclerView skip remeasuring itself when its items
            // change. That works only while the list's size comes from its layout and not from how
            // many items it holds.
            setHasFixedSize(true)
            adapter = allZoneListAdapter
            // A new RecycledViewPool gives this list its own pool of row views.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        // The same accent colour is passed three times, so the refresh spinner keeps one colour
        // through its whole animation cycle.
        binding.allListSwipe.setColorSchemeColors(
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent)
        )
        // A pull to refresh fetches nothing. It resubmits the cached list of the current mode,
        // which drops any search or filter result, and stops the spinner at once. When that cache
        // is null, only the spinner stops. In all mode with mAllZoneList null, the else branch is
        // entered if nearby zones exist, but the inner check on isAllSelected skips the nearby
        // list.
        binding.allListSwipe.setOnRefreshListener {
            if (mAllZoneList != null && isAllSelected == true) {
                offNearbySwitch()
                allZoneListAdapter.submitList(mAllZoneList)
            } else if (mNearbyListZones != null) {
                if (!isAllSelected!!) {
                    onNearbySwitch()
                    allZoneListAdapter.submitList(mNearbyListZones)
                }
            }
            // Set unconditionally, because the work above is synchronous and no later callback
            // ends the spinner.
            binding.allListSwipe.isRefreshing = false
        }
    }


    /**
     * Records stage 1 on the shared PayBookingViewModel before navigating, so the stage is already
     * set when the destination is created. The chosen zone travels as a Parcelable under the key
     * find_zone_response, and the destination has to read it with the same string.
     */
    internal fun selectZone(findZoneResponse: FindZoneResponse) {
        Timber.d("findZoneResponse = ${findZoneResponse.zone?.zoneId}")
        payBookingViewModel.saveReservationStage(1)
        val bundle = Bundle()
        bundle.putParcelable("find_zone_response", findZoneResponse)
        // NavController.navigate throws when the current destination has no such action, so this
        // works only while the graph's current destination holds
        // action_bookingFragment_to_payBookingFragment.
        findNavController().navigate(R.id.action_bookingFragment_to_payBookingFragment, bundle)
    }


    /**
     * Swaps the list view for the not-found view. The adapter keeps whatever it last received, so
     * that content shows again once the list view is made visible.
     */
    internal fun hideZoneList() {
        binding.allListRecycler.visibility = View.GONE
        binding.allNotFound.visibility = View.VISIBLE
    }


    /**
     * This shows the list view whatever mAllZoneList holds, since neither this method nor its
     * callers check for null or empty.
     */
    internal fun showAllZoneList() {
        allZoneListAdapter.submitList(mAllZoneList)
        binding.allListRecycler.visibility = View.VISIBLE
        binding.allNotFound.visibility = View.GONE
    }


    /**
     * Both callers, resetFilters and the nearby toggle, check first that mNearbyListZones is not
     * null or empty.
     */
    internal fun showNearbyZoneList() {
        allZoneListAdapter.submitList(mNearbyListZones)
        binding.allListRecycler.visibility = View.VISIBLE
        binding.allNotFound.visibility = View.GONE
    }


    /**
     * Styles the nearby button as off, with white text and a transparent-inside drawable; it is
     * used wherever all-zones mode is shown.
     */
    internal fun offNearbySwitch() {
        binding.allListNearby.setTextColor(resources.getColor(android.R.color.white))
        binding.allListNearby.background = ResourcesCompat.getDrawable(resources, R.drawable.semi_square_white_corner_transparent_inside, null)
    }

    /**
     * Styles the nearby button as on, with dark gray text and a bordered drawable; it is used
     * wherever nearby mode is shown.
     */
    private fun onNearbySwitch() {
        binding.allListNearby.setTextColor(resources.getColor(R.color.dark_gray))
        binding.allListNearby.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_white_with_border_on_text, null)
    }

    /**
     * Builds a new list from the current mode's cache and submits it without changing the cache.
     * It keeps each zone whose id, street name or reference contains the text, ignoring case. The
     * checks form an else-if chain, so each zone is added at most once. Searching king keeps a
     * zone on King Street even when its id and reference do not match. The search starts from the
     * unfiltered cache, so it does not combine with the filter panel.
     */
    internal fun searchEvent(search: String) {
        Timber.e("searchEvent $search")
        // Any non-empty text takes this branch, including text made only of spaces, which then has
        // to appear literally in a field to match.
        if (search.isNotEmpty() || search.isNotBlank()) {
            if (isAllSelected!!) {
                // In all mode the cache must be set, since mAllZoneList!! throws when it is null.
                // Likewise id!! and street!! throw for any zone that lacks an id or a street name.
                val tempAllList = mAllZoneList!!
                val searchResponse: MutableList<FindZoneResponse> = mutableListOf()
                for (i in tempAllList.indices) {
                    val id = tempAllList[i].zone?.zoneId
                    val street = tempAllList[i].zone?.streetName
                    // A null or empty reference becomes an empty string so the third check can
                    // still run, though with non-empty search text it never matches.
                    val reference = if (tempAllList[i].zone?.zoneReference.isNullOrEmpty()) ""
                    else tempAllList[i].zone?.zoneReference.toString()
                    if (id!!.lowercase().contains(search, true)) {
                        searchResponse.add(tempAllList[i])
                    } else if (street!!.lowercase().contains(search, true)) {
                        searchResponse.add(tempAllList[i])
                    } else if (reference.lowercase().contains(search, true)) {
                        searchResponse.add(tempAllList[i])
                    }
                }
                allZoneListAdapter.submitList(searchResponse)
            } else {
                // In nearby mode a null cache ends the search and leaves the shown list unchanged.
                val tempAllList = mNearbyListZones ?: return
                val searchResponse: MutableList<FindZoneResponse> = mutableListOf()
                for (i in tempAllList.indices) {
                    val reference = if (tempAllList[i].zone?.zoneReference.isNullOrEmpty()) ""
                    else tempAllList[i].zone?.zoneReference.toString()
                    // Matching here ignores case, as in the all-zones branch.
                    if (tempAllList[i].zone?.zoneId?.lowercase(Locale.getDefault())!!.contains(search, true)) {
                        searchResponse.add(tempAllList[i])
                    } else if ((tempAllList[i].zone?.streetName?.lowercase(Locale.getDefault())!!.contains(search, true))) {
                        searchResponse.add(tempAllList[i])
                    } else if ((reference.lowercase(Locale.getDefault()).contains(search, true))) {
                        searchResponse.add(tempAllList[i])
                    }
                }
                allZoneListAdapter.submitList(searchResponse)
            }
        } else {
            // Empty text restores the unfiltered cache of the current mode.
            if (isAllSelected!!) {
                allZoneListAdapter.submitList(mAllZoneList)
            } else {
                allZoneListAdapter.submitList(mNearbyListZones)
            }
        }
    }


    /**
     * Only forwards the country id, nullable as it is, to ZonesViewModel. The lists shown here
     * change only when something assigns mAllZoneList or mNearbyListZones.
     */
    internal fun loadAllZoneApi(countryId: Long?) {
        zonesViewModel.onGetAllReservationZoneCountryByIdEvent(countryId)
    }

    /**
     * Hides the panel and applies the switches to the cache of the current mode. Each zone first
     * gets a percentOccupancy, written onto the cached item itself, so the value persists after
     * filtering. It then passes three gates: the Meter and Pay-on-exit pair picks by car park
     * type, the on-street and off-street pair by zone type, and the four band switches by
     * occupancy. The result replaces the shown list, while a null or empty cache leaves the list
     * as it was.
     */
    private fun filterClose() {
        Timber.e("======FILTER CLOSE======")
        binding.payFragmentZoneFilter.visibility = View.GONE
        // The filter starts from the unfiltered cache, so an earlier search or filter result is
        // replaced, not narrowed further.
        val zonesList: List<FindZoneResponse>? = if (isAllSelected == true) mAllZoneList else mNearbyListZones
        if (zonesList != null) {
            Timber.e("UiEvent.listOfZonesFlow = ${zonesList.size}")
            if (zonesList.isNotEmpty()) {
                val filterResponse: MutableList<FindZoneResponse> = mutableListOf()
                for (i in zonesList.indices) {
                    // Both counts are converted to Float so the division below happens in Float,
                    // and a missing count becomes 0.
                    val available = zonesList[i].zone?.availableSpaces?.toFloat() ?: 0f
                    val bays = zonesList[i].zone?.numberOfBays?.toFloat() ?: 0f
                    // Occupancy is the share of bays taken, as a percentage. With 40 bays and 10
                    // free, (40 - 10) / 40 * 100 = 75. Missing counts become 0, and 0 bays with 0
                    // free gives NaN, which is marked unknown (200) as type 1 is.
                    val occ = ((bays - available).div(bays)).times(100)
                    // Car park type 1 gets 200, which the filters below treat as unknown occupancy
                    zonesList[i].let { response ->
                        if (response.zone?.carParkType?.id == 1L || occ.isNaN()) {
                            response.percentOccupancy = 200f
                        } else {
                            // Computed values outside 0 to 100 are kept. With 0 bays and 5 free,
                            // (0 - 5) / 0 is -Infinity, not NaN, and the Quiet check counts that
                            // as below 75. With 40 bays and -4 free the result is 110, which falls
                            // in no band.
                            response.percentOccupancy = occ
                        }
                    }
                    // zone!! throws for a response that has no zone object, after its
                    // percentOccupancy has already been set.
                    Timber.e("OCCUPANCY PERCENTAGE ADDED TO ${zonesList[i].zone!!.id} %= ${zonesList[i].percentOccupancy}")
                    // This is never null, because the block above has just set it. Bands used by
                    // every check below: Unknown is 200 or more, Busy is above 85 up to 100,
                    // Almost is 75 up to 85, and Quiet is below 75. The bands do not overlap, and
                    // at most one of the three Meter/Pay-on-exit blocks runs, so a zone is added
                    // at most once.
                    val percentage = zonesList[i].percentOccupancy!!
                    // With Meter and Pay-on-exit both on there is no car park type check, so every
                    // zone goes on to the street-type gate.
                    if (binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) {
                        Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                        // The street-type gate is the same in all three blocks. Both switches on
                        // keeps ONSTREET and OFFSTREET zones, one switch on keeps only that type,
                        // and both off keeps only zones of any other type.
                        if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                            if (zonesList[i].zone?.zoneType == ZoneType.ONSTREET || zonesList[i].zone?.zoneType == ZoneType.OFFSTREET) {
                                Timber.e("swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}")
                                Timber.e("TEST = percentage ${zonesList[i]}")
                                // The band switches are independent ifs, but because the bands do
                                // not overlap only one can add a zone. With Busy and Quiet on and
                                // Almost off, a zone at 80 is left out.
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (percentage >= 200f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    // The bands meet at 85: a zone at exactly 85 counts as Almost,
                                    // and one at 85.5 counts as Busy.
                                    if (percentage > 85f && percentage <= 100f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (percentage >= 75f && percentage <= 85f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    // NaN cannot reach this check, since it was replaced by 200
                                    // above, but -Infinity passes it.
                                    if (percentage < 75f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                            }
                        } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                            if (zonesList[i].zone?.zoneType == ZoneType.ONSTREET) {
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (percentage >= 200f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (percentage > 85f && percentage <= 100f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (percentage >= 75f && percentage <= 85f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (percentage < 75f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                            }
                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                            if (zonesList[i].zone?.zoneType == ZoneType.OFFSTREET) {
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (percentage >= 200f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (percentage > 85f && percentage <= 100f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (percentage >= 75f && percentage <= 85f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (percentage < 75f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                            }
                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                            // zoneType!! throws here for a zone that has no type, while the
                            // branches above compare with == and just skip such a zone.
                            if (zonesList[i].zone?.zoneType!! != ZoneType.ONSTREET && zonesList[i].zone?.zoneType!! != ZoneType.OFFSTREET ) {
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (percentage >= 200f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (percentage > 85f && percentage <= 100f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (percentage >= 75f && percentage <= 85f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (percentage < 75f) {
                                        filterResponse.add(zonesList[i])
                                    }
                                }
                            }
                        }
                    }
                    // With Meter on and Pay-on-exit off, only zones whose car park type id is 1 go
                    // on. All of those were given occupancy 200 above, so Unknown is the only band
                    // that can add them.
                    if (binding.payFragmentZoneFilterMeter.isChecked && !binding.payFragmentZoneFilterPoe.isChecked) {
                        Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}swPayOnExit=${binding.payFragmentZoneFilterPoe.isChecked}")
                        if (zonesList[i].zone?.carParkType?.id == 1L) {
                            Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                                if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                    if (zonesList[i].zone?.zoneType == ZoneType.ONSTREET || zonesList[i].zone?.zoneType == ZoneType.OFFSTREET) {
                                        Timber.e("swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}")
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (percentage >= 200f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (percentage > 85f && percentage <= 100f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (percentage >= 75f && percentage <= 85f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (percentage < 75f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                    }
                                } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                    if (zonesList[i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (percentage >= 200f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (percentage > 85f && percentage <= 100f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (percentage >= 75f && percentage <= 85f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (percentage < 75f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                    }
                                } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                    if (zonesList[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (percentage >= 200f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (percentage > 85f && percentage <= 100f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (percentage >= 75f && percentage <= 85f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (percentage < 75f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                    }
                                } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                    if (zonesList[i].zone?.zoneType!! != ZoneType.ONSTREET && zonesList[i].zone?.zoneType!! != ZoneType.OFFSTREET ) {
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (percentage >= 200f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (percentage > 85f && percentage <= 100f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (percentage >= 75f && percentage <= 85f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (percentage < 75f) {
                                                filterResponse.add(zonesList[i])
                                            }
                                        }
                                    }
                                }
                        }
                    }
                    // With Pay-on-exit on and Meter off, only zones whose car park type id is not
                    // 1 go on, which is the exact complement of the Meter-only set. carParkType!!
                    // throws for a zone without a car park type. With both switches off, none of
                    // the three blocks runs and the result is empty.
                    if (!binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) {
                        Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                        if (zonesList[i].zone?.carParkType!!.id != 1L) {
                            Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                            if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (zonesList[i].zone?.zoneType!! == ZoneType.ONSTREET || zonesList[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    Timber.e("swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}")
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (percentage >= 200f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (percentage > 85f && percentage <= 100f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (percentage >= 75f && percentage <= 85f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (percentage < 75f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                }
                            } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (zonesList[i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (percentage >= 200f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (percentage > 85f && percentage <= 100f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (percentage >= 75f && percentage <= 85f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (percentage < 75f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (zonesList[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (percentage >= 200f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (percentage > 85f && percentage <= 100f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (percentage >= 75f && percentage <= 85f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (percentage < 75f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (zonesList[i].zone?.zoneType!! != ZoneType.ONSTREET && zonesList[i].zone?.zoneType!! != ZoneType.OFFSTREET ) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (percentage >= 200f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (percentage > 85f && percentage <= 100f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (percentage >= 75f && percentage <= 85f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (percentage < 75f) {
                                            filterResponse.add(zonesList[i])
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Timber.e("FINAL FILTERED SIZE = ${filterResponse.size}")
                // The filtered list is shown even when it is empty: the list view stays visible
                // and the not-found view hidden. resetFilters differs here, since it shows the
                // not-found view for an empty nearby cache.
                allZoneListAdapter.submitList(filterResponse)
                binding.allListRecycler.visibility = View.VISIBLE
                binding.allNotFound.visibility = View.GONE
            }
        }
    }

    /**
     * Rechecks every switch, hides the panel and shows the unfiltered cache of the current mode.
     * As the last step of onViewCreated it also sets the first list and the button style, and the
     * switch states it sets are what filterClose reads later.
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
        if (isAllSelected == true) {
            showAllZoneList()
            offNearbySwitch()
        } else {

            // Nearby mode with no zones shows the not-found view, whereas all mode shows its list
            // whatever it holds.
            if (!mNearbyListZones.isNullOrEmpty()) {
                Timber.e("mNearbyListZones = ${mNearbyListZones!!.size}")
                showNearbyZoneList()
            } else {
                hideZoneList()
            }
            onNearbySwitch()
        }
    }


    // CLEAR VIEWS HERE
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing _binding lets the destroyed view tree be garbage-collected while the fragment
        // instance lives on, for example on the back stack. Any later access to binding throws.
        _binding = null
    }
}
