/*
 * Shows the user's favorite zones for the last selected country as a swipe-refreshable list that
 * can be searched by text and narrowed by a panel of switches, and opens a payment screen when a
 * zone is tapped. Loading is a two-step chain through the shared ZonesViewModel: a country load
 * fills listOfZones, and that triggers a favorites lookup whose stored ids are matched against
 * those zones to build listOfFavZoneResponse. That list is the one source for both searchZoneList
 * and filterClose, so each recomputes from it and replaces whatever the other last showed. Events
 * are collected only while the view is at least STARTED, and a separate collector reacts to
 * session state by asking SessionViewModel for a refresh or a re-login.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.ZoneType
import au.com.evvilin.syrenix.core.presentation.navigationViewModel
import au.com.evvilin.syrenix.databinding.FragmentFavoriteZoneBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.ArrayList

/**
 * Hilt entry point, so the activity-scoped view models below can be obtained; the fragment owns
 * its view binding, the two zone lists and the adapter, and all UI updates come from view-model
 * events.
 */
@AndroidEntryPoint
class FavoriteZoneFragment : Hilt_FavoriteZoneFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding unwraps it with !!, so binding may
     * only be touched between those two calls.
     */
    private var _binding: FragmentFavoriteZoneBinding? = null
    internal val binding get() = _binding!!

    /**
     * Every zone returned by the last successful country load; favorites are picked from this
     * list, so it must be filled before the favorites result arrives to produce any matches.
     */
    var listOfZones: List<FindZoneResponse> = emptyList()
    /**
     * Null until the first non-empty favorites result from the database; search and filter do
     * nothing while it is null, and both read from it rather than from what the adapter currently
     * shows.
     */
    var listOfFavZoneResponse: List<FindZoneResponse>? = null
    /**
     * activityViewModels scopes both view models to the host activity, so their events and state
     * are shared with other fragments in that activity.
     */
    internal val zonesViewModel: ZonesViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()

    /**
     * Created in setupRecyclerView; the event collectors use it, which is fine because they start
     * only after the view reaches STARTED, after onViewCreated has returned.
     */
    lateinit var favoriteZoneListAdapter: FavoriteZoneListAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFavoriteZoneBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collectors are registered first but only begin collecting at STARTED, so the adapter
        // created next exists before any event is handled.
        observers()

        setupRecyclerView()

        // Kicks off the chain: the country load result leads to loadSavedFavoriteZones, which
        // leads to the favorites list being shown.
        loadAllZoneApi(latestCountrySelected = navigationViewModel.lastSelectedCountryId)

        // Search runs only when the keyboard's Done action is pressed, not on each keystroke.
        binding.newZoneListSearchEt.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text: String = binding.newZoneListSearchEt.text.toString()
                if (TextUtils.isEmpty(text)) {
                    // An empty query matches every favorite, since every string contains "", so
                    // clearing the field and pressing Done restores the full favorites list.
                    searchZoneList("")
                } else {
                    text.let { t -> searchZoneList(t) }
                }
                // Returning true consumes the Done action; other actions return false and fall
                // through to the default handling.
                handled = true
            }
            handled
        }

        binding.payFragmentZoneFilterClose.setOnClickListener {
            filterClose()
        }

        // Reset turns every switch back on and then applies them, so the list shows each favorite
        // that passes the all-on filter, not the raw list.
        binding.payFragmentZoneFilterReset.setOnClickListener {
            resetFilters()
            filterClose()
        }

        // Opening the panel only shows it; switches take effect when the panel is closed through
        // filterClose.
        binding.newZoneListFilter.setOnClickListener {
            binding.payFragmentZoneFilter.visibility = View.VISIBLE
        }

        // Sets every switch on and hides the panel without filtering, so the first filterClose
        // starts from the all-on state.
        resetFilters()
    }

    private fun setupRecyclerView() {

        // A tap on a row routes the zone to the payment screen chosen by toggleSelect.
        favoriteZoneListAdapter = FavoriteZoneListAdapter { findZoneResponse ->
            toggleSelect(findZoneResponse)
        }

        val favoriteListRecycler = binding.favoriteListRecycler
        favoriteListRecycler.apply {
            setHasFixedSize(true)
            adapter = favoriteZoneListAdapter
            // Gives this list a pool of its own, so its row views are not shared with other
            // RecyclerViews.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }

        binding.favoriteListSwipe.apply {
            // The refresh spinner cycles through three colors, all set to colorAccent, so it shows
            // one color.
            setColorSchemeColors(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.colorAccent
                ),
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.colorAccent
                ),
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.colorAccent
                )
            )
            // Pull-to-refresh repeats the full country load, which in turn reloads favorites; the
            // spinner is stopped in the Success or Error handler.
            setOnRefreshListener {
                loadAllZoneApi(latestCountrySelected = navigationViewModel.lastSelectedCountryId)
            }
        }
    }

    /**
     * Asks the view model for all zones of the given country id (passed as zoneId); the result
     * comes back asynchronously as a ZonesUiEvent on uiEvent.
     */
    private fun loadAllZoneApi(latestCountrySelected: Long?) {
        zonesViewModel.onGetAllZoneCountryByIdEvent(
            zoneId = latestCountrySelected
        )
    }


    /**
     * Requests the stored favorites; the answer arrives as a Success event with
     * DATA_FROM_DATABASE_SUCCESS or NO_DATA_FROM_DATABASE.
     */
    internal fun loadSavedFavoriteZones() {
        zonesViewModel.onGetFavoriteZonesEvent()
    }


    /**
     * Filters the favorites by a case-insensitive substring match on zone id, street name or zone
     * reference. For example "main" matches a street named "Main St". It starts from the full
     * favorites list, so it discards any switch filter applied before.
     */
    internal fun searchZoneList(searchText: String) {
        if (listOfFavZoneResponse != null) {
            // The zone fields are compared in lower case, so the query is too
            val query = searchText.lowercase()

            // The || stops at the first field that matches, so later fields are not read for that
            // zone.
            favoriteZoneListAdapter.submitList(listOfFavZoneResponse?.filter {
                it.zone?.zoneId?.lowercase()?.contains(query)!!
                        || it.zone?.streetName?.lowercase()?.contains(query)!!
                        || it.zone?.zoneReference?.lowercase()?.contains(query)!!
            })

            // Repeats the same match with any to decide visibility, which agrees with whether the
            // submitted filtered list is empty: a match shows the list, otherwise the not-found
            // view.
            if (listOfFavZoneResponse!!.isNotEmpty() && listOfFavZoneResponse?.any {
                    it.zone?.zoneId?.lowercase()?.contains(query)!!
                            || it.zone?.streetName?.lowercase()?.contains(query)!!
                            || it.zone?.zoneReference?.lowercase()?.contains(query)!!
                } == true) {
                binding.favoriteListRecycler.visibility = View.VISIBLE
                binding.favoriteNoFound.visibility = View.GONE
            } else {
                binding.favoriteListRecycler.visibility = View.GONE
                binding.favoriteNoFound.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Picks the destination by car park type and passes the zone under the key
     * "find_zone_response" in each case. The checks run in order: a type named "Meter" in any
     * letter case goes to the ticket screen, then type id 3 goes to the access screen, and
     * anything else, including a zone with no car park type, goes to the pay-on-exit screen.
     */
    internal fun toggleSelect(
        findZoneResponse: FindZoneResponse,
    ) {
        Timber.d("findZoneResponse.zone?.carParkType?.name = ${findZoneResponse.zone?.carParkType?.name}")
        Timber.d("findZoneResponse.zone?.carParkType?.id = ${findZoneResponse.zone?.carParkType?.id}")

        // equals with ignoreCase true means "meter" or "METER" also match; a null name gives false
        // and falls through to the id check.
        if (findZoneResponse.zone?.carParkType?.name.equals("Meter", true)) {
            val bundle = Bundle().apply {
                putParcelable("find_zone_response", findZoneResponse)
            }

            findNavController().navigate(
                R.id.action_payFragment_to_payTicketFragment, bundle
            )

        } else {
            // The explicit null check is redundant with == 3L but harmless; a zone named "Meter"
            // never reaches this check even if its id is 3.
            if (findZoneResponse.zone?.carParkType?.id != null &&
                findZoneResponse.zone?.carParkType?.id == 3L
            ) {
                val bundle = Bundle().apply {
                    putParcelable("find_zone_response", findZoneResponse)
                }

                findNavController().navigate(
                    R.id.action_payFragment_to_payAccessFragment, bundle
                )

            } else {

                // Default branch: every zone that is neither named Meter nor of type id 3 lands
                // here.
                val bundle = Bundle().apply {
                    putParcelable("find_zone_response", findZoneResponse)
                }

                findNavController().navigate(
                    R.id.action_payFragment_to_payOnExitFragment, bundle
                )
            }
        }
    }

    /**
     * Hides the panel and rebuilds the list from all favorites using the switches. Three switch
     * groups combine: the Meter and pay-on-exit pair chooses car park types, the on-street and
     * off-street pair chooses zone types, and four occupancy bands choose by percentOccupancy. The
     * pay-type branches exclude each other, so at most one adds a zone, and the bands do not
     * overlap, so each zone is added at most once. With both pay-type switches off no zone is
     * added and the not-found view is shown.
     */
    private fun filterClose() {
        Timber.e("======FILTER CLOSE======")
        binding.payFragmentZoneFilter.visibility = View.GONE
        listOfFavZoneResponse?.let {
            Timber.e("UiEvent.listOfZonesFlow = ${listOfFavZoneResponse!!.size}")
            // With no favorites loaded, or an empty list, only the panel is hidden and the current
            // list stays as it is.
            if (listOfFavZoneResponse!!.isNotEmpty()) {

                val finalFilteredList = ArrayList<FindZoneResponse>()

                for (i in it.indices) {
                    // Despite the name, occupiedBays holds availableSpaces; a missing value on
                    // either side counts as 0, so a zone with 0 bays and some spaces free gives
                    // negative infinity, which falls in the quiet band (below 75).
                    val occupiedBays = it[i].zone?.availableSpaces?.toFloat() ?: 0F
                    val totalBays = it[i].zone?.numberOfBays?.toFloat() ?: 0F
                    // The share of bays not reported as available. Example: numberOfBays 20 and
                    // availableSpaces 4 give (20 - 4) / 20 * 100 = 80, which is in the "almost"
                    // range. This is Float arithmetic, so a zone with no bay count yields NaN or
                    // an infinity rather than throwing; NaN is marked unknown (200) below.
                    val percentage: Float = ((totalBays - occupiedBays) / totalBays) * 100

                    // Car park type 1 has no occupancy data and is marked with 200 (unknown), as
                    // is a zone with no bays and none free (NaN)
                    for (stackZone in it) {
                        // Zone i is checked right after this loop, so it[i].percentOccupancy is
                        // read with the value just computed for zone i, or 200 for type 1 and NaN.
                        stackZone.percentOccupancy = percentage
                        if (stackZone.zone?.carParkType?.id != null &&
                            stackZone.zone?.carParkType?.id == 1L || percentage.isNaN()
                        ) {
                            stackZone.percentOccupancy = 200f
                        }
                    }

                    Timber.e(
                        "OCCUPANCY PERCENTAGE ADDED TO ${it[i].zone!!.id} %= ${
                            it[i].percentOccupancy
                        }"
                    )

                    // Both pay-type switches on: car park type is not checked and only the street
                    // switches and bands decide.
                    if (binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) {
                        Timber.e(
                            "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} " +
                                    "swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}"
                        )
                        // Both street switches on keeps only zones typed ONSTREET or OFFSTREET;
                        // any other zone type is skipped with continue.
                        if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                            if (it[i].zone?.zoneType != ZoneType.ONSTREET && it[i].zone?.zoneType != ZoneType.OFFSTREET) {
                                continue
                            }
                            Timber.e(
                                "swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} " + "swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}"
                            )
                            Timber.e("TEST = percentage ${(it[i])}")
                            // Bands: unknown is 200 or more, busy is above 85 up to 100, almost is
                            // 75 to 85 inclusive, quiet is below 75. A value above 100 and below
                            // 200 falls in no band and is not added.
                            if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                it[i]
                            )
                            if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                it[i]
                            )
                            if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                it[i]
                            )
                            if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                it[i]
                            )
                        } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                            // Only on-street checked: keeps ONSTREET zones and drops the rest
                            // without continue.
                            if (it[i].zone?.zoneType != null && it[i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                    it[i]
                                )
                                if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                    it[i]
                                )
                                if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                    it[i]
                                )
                                if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                    it[i]
                                )
                            }
                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                            if (it[i].zone?.zoneType != null && it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                    it[i]
                                )
                                if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                    it[i]
                                )
                                if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                    it[i]
                                )
                                if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                    it[i]
                                )
                            }
                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                            // Neither street switch checked selects the opposite set: zones whose
                            // type is neither ONSTREET nor OFFSTREET.
                            if (it[i].zone?.zoneType!! == ZoneType.ONSTREET || it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                continue
                            } else {
                                if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                    it[i]
                                )
                                if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                    it[i]
                                )
                                if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                    it[i]
                                )
                                if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                    it[i]
                                )
                            }
                        }
                    }

                    // Only the Meter switch on: keeps car park type id 1, then applies the same
                    // street and band rules as above.
                    if (binding.payFragmentZoneFilterMeter.isChecked && !binding.payFragmentZoneFilterPoe.isChecked) {
                        Timber.e(
                            "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}" + "swPayOnExit=${binding.payFragmentZoneFilterPoe.isChecked}"
                        )
                        // Type 1 zones had percentOccupancy set to 200, so in this branch they are
                        // added only when the Unknown switch is on.
                        if (it[i].zone?.carParkType?.id == 1L) {
                            Timber.e(
                                "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} " +
                                        "swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}"
                            )
                            if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType == ZoneType.ONSTREET || it[i].zone?.zoneType == ZoneType.OFFSTREET) {
                                    Timber.e(
                                        "swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} " + "swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}"
                                    )
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                        it[i]
                                    )
                                }
                            } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                        it[i]
                                    )
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                        it[i]
                                    )
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.ONSTREET || it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    continue
                                } else {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                        it[i]
                                    )
                                }
                            }
                        }
                    }


                    // Only the pay-on-exit switch on: keeps every zone whose car park type id is
                    // not 1, with the same street and band rules.
                    if (!binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) {
                        Timber.e(
                            "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}" +
                                    "swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}"
                        )

                        // A type other than 1 still has its computed percentage, unless that was
                        // NaN, so all four bands can apply here.
                        if (it[i].zone?.carParkType!!.id != 1L) {
                            Timber.e(
                                "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} " +
                                        "swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}"
                            )
                            if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.ONSTREET || it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    Timber.e(
                                        "swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} " + "swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}"
                                    )
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                        it[i]
                                    )
                                }
                            } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                        it[i]
                                    )
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                        it[i]
                                    )
                                }
                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {
                                if (it[i].zone?.zoneType!! == ZoneType.ONSTREET || it[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    continue
                                } else {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked && it[i].percentOccupancy!! >= 200f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterBusy.isChecked && it[i].percentOccupancy!! > 85f && it[i].percentOccupancy!! <= 100f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterAlmost.isChecked && it[i].percentOccupancy!! >= 75f && it[i].percentOccupancy!! <= 85f) finalFilteredList.add(
                                        it[i]
                                    )
                                    if (binding.payFragmentZoneFilterQuiet.isChecked && it[i].percentOccupancy!! < 75f) finalFilteredList.add(
                                        it[i]
                                    )
                                }
                            }
                        }


                    }

                }
                Timber.e("FINAL FILTERED SIZE = ${finalFilteredList.size}")

                // The filtered result replaces the adapter contents, and the list or not-found
                // view is shown depending on whether anything passed.
                favoriteZoneListAdapter.submitList(finalFilteredList)
                binding.favoriteListRecycler.visibility =
                    if (finalFilteredList.isNotEmpty()) View.VISIBLE else View.GONE
                binding.favoriteNoFound.visibility =
                    if (finalFilteredList.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Hides the panel and turns on all eight switches; it does not refresh the list by itself, so
     * callers that want the change shown call filterClose next.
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
    }


    /**
     * Starts three collectors on the view's lifecycle scope: zone load events, session state, and
     * favorite-changed notifications. Each is wrapped in repeatOnLifecycle(STARTED), so collection
     * stops when the view drops below STARTED, restarts when it comes back, and ends when the view
     * is destroyed.
     */
    private fun observers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Tying the scope to viewLifecycleOwner rather than the fragment keeps binding access
            // inside the window where _binding is set.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                zonesViewModel.uiEvent.collect { event ->
                    when (event) {
                        is ZonesViewModel.ZonesUiEvent.Loading -> {
                            Timber.d("Loading from event")
                            // Shows the centre progress bar only when the swipe spinner is not
                            // already running and the bar is not visible, so a pull-to-refresh
                            // never shows two indicators.
                            if (binding.favoriteListSwipe.isRefreshing.not()
                                && binding.zoneResourceProgressBar.isVisible.not()
                            ) {
                                binding.zoneResourceProgressBar.show()
                            }
                        }

                        is ZonesViewModel.ZonesUiEvent.Success -> {
                            Timber.d("Success from event")
                            event.successCode?.let {
                                when (it) {
                                    // A country load: a non-empty result is stored and triggers
                                    // the favorites lookup; an empty result clears listOfZones and
                                    // re-submits the current favorites list, which may still be
                                    // null.
                                    Constants.NETWORK_LOAD_SUCCESS -> {
                                        event.loadAllZoneByCountryResponse?.let { loadAll ->
                                            if (loadAll.isNotEmpty()) {
                                                listOfZones = loadAll
                                                loadSavedFavoriteZones()
                                            } else {
                                                // No new favorites lookup follows an empty load, so
                                                // listOfFavZoneResponse keeps whatever it held
                                                // before.
                                                listOfZones = emptyList()
                                                favoriteZoneListAdapter.submitList(
                                                    listOfFavZoneResponse
                                                )
                                            }
                                        }

                                        // Stops the pull-to-refresh spinner started by the user;
                                        // an initial load never set it, so the check keeps it
                                        // untouched then.
                                        binding.favoriteListSwipe.apply {
                                            if (isRefreshing)
                                                isRefreshing = false
                                        }
                                    }
                                    // The favorites lookup: an empty list changes nothing on
                                    // screen; a non-empty list rebuilds the displayed favorites.
                                    Constants.DATA_FROM_DATABASE_SUCCESS -> {
                                        event.listOfToggledFavoriteZoneResponse?.let {
                                            if (it.isNotEmpty()) {
                                                val listOfToggleFav =
                                                    ArrayList<FindZoneResponse>()
                                                // Keeps each loaded zone whose id matches a stored
                                                // entry and whose car park type id is 1 or 2, in the
                                                // order of listOfZones. The nested loop compares
                                                // every zone with every entry, so a zone whose id
                                                // appears in two stored entries is added twice. A
                                                // favorite not present in the last country load is
                                                // not shown.
                                                listOfZones?.forEach { findZoneResponse ->
                                                    it.forEach { zoneStateEntity ->
                                                        if (findZoneResponse.zone?.id == zoneStateEntity.id &&
                                                            (findZoneResponse.zone?.carParkType?.id == 1L || findZoneResponse.zone?.carParkType?.id == 2L)
                                                        ) {
                                                            listOfToggleFav.add(findZoneResponse)
                                                        }
                                                    }
                                                }
                                                listOfFavZoneResponse = listOfToggleFav

                                                favoriteZoneListAdapter.submitList(
                                                    listOfFavZoneResponse
                                                )
                                                // An empty result here means the stored favorites
                                                // matched no loaded zone of type 1 or 2, and the
                                                // not-found view is shown.
                                                if (listOfFavZoneResponse!!.isNotEmpty()) {
                                                    binding.favoriteListRecycler.visibility =
                                                        View.VISIBLE
                                                    binding.favoriteNoFound.visibility =
                                                        View.GONE
                                                } else {
                                                    binding.favoriteListRecycler.visibility =
                                                        View.GONE
                                                    binding.favoriteNoFound.visibility =
                                                        View.VISIBLE
                                                }
                                            }
                                        }
                                    }
                                    // Nothing stored: shows the not-found view without touching
                                    // the adapter or listOfFavZoneResponse.
                                    Constants.NO_DATA_FROM_DATABASE -> {
                                        binding.favoriteListRecycler.visibility = View.GONE
                                        binding.favoriteNoFound.visibility = View.VISIBLE
                                    }
                                }
                            }
                            // Runs for every Success, whatever the code, so the centre progress
                            // bar shown on Loading is hidden once a result arrives.
                            binding.zoneResourceProgressBar.hide()
                        }

                        is ZonesViewModel.ZonesUiEvent.Error -> {
                            Timber.d("Error from event")
                            Timber.d("event.errorMessage = ${event.errorMessage}")
                            // On failure both loading indicators are stopped before the message is
                            // shown, so neither keeps spinning.
                            binding.favoriteListSwipe.apply {
                                if (isRefreshing)
                                    isRefreshing = false
                            }
                            binding.zoneResourceProgressBar.hide()
                            event.errorMessage?.let {
                                // The when has only an else branch, so every error message is
                                // converted with int2String and shown in a snackbar anchored to
                                // the fragment's root layout.
                                when (int2String(it)) {
                                    else -> {
                                        snackError(
                                            int2String(it),
                                            rootView = binding.favoriteZoneFragmentParent
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reacts to session state from the shared SessionViewModel and hands each case
                // back to that view model as a follow-up event.
                sessionViewModel.sessionEvent.collect { event ->
                    when (event) {
                        is SessionState.Missing -> {
                            Timber.e(
                                "User session not found Message =  ${
                                    int2String(event.errorMessage)
                                }"
                            )
                            event.errorMessage.let {
                                sessionViewModel.onSessionNotFoundEvent(
                                    errorMessage = it
                                )
                            }
                        }
                        is SessionState.Valid -> {
                            // Acts only when the session id is null or empty: with no refresh
                            // value either it asks for a refresh event, otherwise it passes the
                            // current session to onSessionRequiredEvent. A session with a
                            // non-empty id needs no action here.
                            if (event.currentSession?.apiKeySessionId.isNullOrEmpty()) {
                                if (event.currentSession?.apiKeySessionRefresh.isNullOrEmpty()) {
                                    Timber.e("User api session refresh found, required re-login ...")
                                    sessionViewModel.onSessionRequiredRefreshEvent()
                                } else {
                                    Timber.e("User refresh session found, user should be logged in ...")
                                    event.currentSession?.let { it ->
                                        sessionViewModel.onSessionRequiredEvent(currentSession = it)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any change to the saved favorites re-runs the database lookup against the stored
                // listOfZones, without a new country load.
                zonesViewModel.favoriteZoneChangedEvent.collect {
                    loadSavedFavoriteZones()
                }
            }
        }
    }


    /**
     * The view is destroyed while the fragment may live on, so the binding is dropped here;
     * collectors on viewLifecycleOwner have already stopped by then.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
