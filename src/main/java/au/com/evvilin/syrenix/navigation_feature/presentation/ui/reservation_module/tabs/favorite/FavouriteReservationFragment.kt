/*
 * Shows the user's favourite reservation zones in a list, lets them narrow it by a typed keyword
 * or by a panel of filter switches, and opens the pay-booking screen for a tapped zone. Zone data
 * is requested through the activity-scoped ZonesViewModel. All zones for the last selected country
 * are requested when the view is created and on pull to refresh, and the saved favourites on every
 * resume. Two view-lifecycle coroutines collect the results while the view is at least STARTED.
 * Search and filter both read listOfFavZoneResponse and push their result into the same adapter,
 * so whichever ran last decides what is on screen. The filter panel starts hidden with every
 * switch on, and its switches take effect only when the panel is closed.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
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
import au.com.evvilin.syrenix.databinding.FragmentFavouriteReservationBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite.FavoriteZoneListAdapter
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt entry point, which lets the activity-scoped view models below be obtained through Hilt. The
 * search, filter and selection methods share the binding, the adapter and the favourites list held
 * in the fields below.
 */
@AndroidEntryPoint
class FavouriteReservationFragment : Hilt_FavouriteReservationFragment() {

    /*
    * VIEW-BINDING ATTRIBUTES
    * */
    private var _binding: FragmentFavouriteReservationBinding? = null
    /**
     * Non-null accessor for the view binding. It is valid only from onCreateView until
     * onDestroyView and throws NullPointerException outside that window, so any code that touches
     * it must be tied to the view lifecycle.
     */
    internal val binding get() = _binding!!

    /*
    * ADAPTER
    * */
    internal lateinit var favoriteZoneListAdapter: FavoriteZoneListAdapter

    /*
    * VIEW-MODELS
    * */
    internal val zonesViewModel: ZonesViewModel by activityViewModels()

    /**
     * Activity-scoped, so this is the same instance that any other fragment of this activity gets
     * through activityViewModels, and the stage saved in selectZone outlives this fragment.
     */
    private val payBookingViewModel: PayBookingViewModel by activityViewModels()

    /**
     * Source list for both search and filter. While it is null, searchZoneList and filterClose
     * return without touching the adapter. filterClose writes percentOccupancy into its items in
     * place.
     */
    internal var listOfFavZoneResponse: List<FindZoneResponse>? = null
    internal var listOfZones: List<FindZoneResponse> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFavouriteReservationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are launched first, but repeatOnLifecycle does not run their blocks until
        // the view lifecycle reaches STARTED. That happens after this method returns, so the
        // adapter built on the next line already exists when results arrive.
        observers()
        setupRecyclerView()
        //Fetch all Zones
        loadAllZoneApi(navigationViewModel.lastSelectedCountryId)


        // Search runs only when the keyboard's Done action fires, not on each keystroke. Returning
        // true consumes that action, and any other action id returns false so the default handling
        // still applies.
        binding.newZoneListSearchEt.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                var strKeyword: String = binding.newZoneListSearchEt.text.toString()
                // An empty field gives the empty keyword, which matches every zone and so brings
                // back the full favourite list.
                if (TextUtils.isEmpty(strKeyword)) {
                    strKeyword = ""
                }
                searchZoneList(strKeyword)
                return@OnEditorActionListener true
            }
            false
        })

        // Closing the panel is what applies the switches; toggling a switch alone does not change
        // the list.
        binding.payFragmentZoneFilterClose.setOnClickListener {
            filterClose()
        }

        // Reset turns every switch back on and hides the panel, but it does not call filterClose.
        // The list keeps showing the last filtered result until the panel is opened and closed
        // again.
        binding.payFragmentZoneFilterReset.setOnClickListener {
            resetFilters()
        }

        binding.newZoneListFilter.setOnClickListener {
            binding.payFragmentZoneFilter.visibility = RelativeLayout.VISIBLE
        }

        // Runs last, so the panel starts hidden with all switches on each time the view is
        // created, whatever state the switches came back with.
        resetFilters()
    }
    override fun onResume() {
        super.onResume()
        Timber.e("=====OnResume()=====")
        // Favourites are requested on every resume, which includes the first resume after view
        // creation and each return to this screen from the pay-booking screen.
        loadSavedFavoriteZones()
    }

    /**
     * Each observer gets its own coroutine, so if one suspends for as long as it collects, the
     * other still runs. Both blocks are cancelled when the view stops and started again at the
     * next start. The whole view-lifecycle scope ends with the view.
     */
    private fun observers(){
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeAllReservationZoneCountryById()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeFavoriteReservationZones()
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter calls selectZone with the tapped item.
        favoriteZoneListAdapter =
            FavoriteZoneListAdapter(::selectZone)
        binding.favoriteListRecycler.apply {
            // Declares that content changes do not alter the recycler's own size, so RecyclerView
            // can skip relaying out the recycler itself when items change.
            this.setHasFixedSize(true)
            this.adapter = favoriteZoneListAdapter
            // A fresh pool used only by this list, not shared with other recyclers.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        // The same accent colour is given three times, so the refresh spinner keeps one colour
        // through its whole cycle.
        binding.favoriteListSwipe.setColorSchemeColors(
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
        // Pull to refresh asks again for all zones of the last selected country, not for the
        // favourites, which are requested only in onResume.
        binding.favoriteListSwipe.setOnRefreshListener {
            loadAllZoneApi(navigationViewModel.lastSelectedCountryId)
        }
    }

    private fun loadAllZoneApi(id: Long?){
        // The id is passed on unchanged, null included.
        zonesViewModel.onGetAllReservationZoneCountryByIdEvent(id)
    }

    internal fun loadSavedFavoriteZones(){
        zonesViewModel.onGetFavoriteReservationZonesEvent()
    }

    internal fun selectZone(findZoneResponse: FindZoneResponse) {
        Timber.d("findZoneResponse = ${findZoneResponse.zone?.zoneId}")
        // The reservation stage is saved in the activity-scoped view model before navigating, so
        // it is already in place when the destination is created.
        payBookingViewModel.saveReservationStage(1)
        // The whole zone travels as a Parcelable argument under the key "find_zone_response".
        // FindZoneResponse therefore has to be Parcelable, and the receiving side has to read the
        // same key.
        Bundle().apply {
            putParcelable("find_zone_response", findZoneResponse)
        }.also {
            findNavController().navigate(
                R.id.action_bookingFragment_to_payBookingFragment,
                it
            )
        }
    }

    /**
     * Matches the keyword as a substring of zoneId, streetName or zoneReference, ignoring case.
     * For example, "main" matches a street name "Main St". An empty keyword is contained in every
     * string, so it brings back the whole favourite list. The `||` chain is short-circuit: zoneId
     * is read for every item, while streetName and zoneReference are read only when the fields
     * before them did not match. A missing field counts as no match.
     */
    private fun searchZoneList(s: String) {
        // There is nothing to search until favourites are present, and in that case the adapter
        // and the empty-state views are left as they were.
        if (listOfFavZoneResponse == null) return
        // Zone fields are compared in lower case, so the keyword is too
        val keyword = s.lowercase()
        // filter keeps the original order and returns a new list, so listOfFavZoneResponse itself
        // is not changed and every later search starts again from the full favourites.
        val filteredList = listOfFavZoneResponse!!.filter {
            (it.zone?.zoneId?.lowercase()?.contains(keyword) == true
                    || it.zone?.streetName?.lowercase()?.contains(keyword) == true
                    || it.zone?.zoneReference?.lowercase()?.contains(keyword) == true
                    )
        }

        favoriteZoneListAdapter.submitList(filteredList)

        // This repeats the same predicate with any, so the branch is taken exactly when
        // filteredList is not empty; the isNotEmpty test is already implied by any. Example:
        // favourites with zoneIds "A1" and "B2" and no street or reference containing "c" give an
        // empty result for keyword "c", so the recycler is hidden and the no-found view is shown.
        if (listOfFavZoneResponse!!.isNotEmpty() &&
            listOfFavZoneResponse!!.any { item ->
                (item.zone?.zoneId?.lowercase()?.contains(keyword) == true
                        || item.zone?.streetName?.lowercase()?.contains(keyword) == true
                        || item.zone?.zoneReference?.lowercase()?.contains(keyword) == true)
            }
        ) {
            binding.favoriteListRecycler.visibility = View.VISIBLE
            binding.favoriteNoFound.visibility = View.GONE
        } else {
            binding.favoriteListRecycler.visibility = View.GONE
            binding.favoriteNoFound.visibility = View.VISIBLE
        }
    }

    private fun filterClose() {
        Timber.e("======FILTER CLOSE======")
        binding.payFragmentZoneFilter.visibility = RelativeLayout.GONE

        // The panel is hidden before this check, so closing always dismisses it even when there is
        // nothing to filter.
        if (listOfFavZoneResponse == null) return

        Timber.e("UiEvent.listOfZonesFlow = ${listOfFavZoneResponse!!.size}")
        // An empty favourites list leaves the adapter as it was, and nothing is submitted.
        if (listOfFavZoneResponse!!.isNotEmpty()) {
            var percentage: Float
            val filteredZones: MutableList<FindZoneResponse> = mutableListOf()

            // For each favourite, occupancy is (numberOfBays - availableSpaces) / numberOfBays *
            // 100, with a missing count taken as 0. Example: 40 bays with 10 free gives 30 / 40 *
            // 100 = 75. More free spaces than bays gives a negative value. 0 bays with 5 free
            // gives -5 / 0, which is negative infinity. Both of these land in the quiet band.
            for (i in listOfFavZoneResponse!!.indices) {
                // Share of occupied bays, in percent
                percentage = (
                        ((listOfFavZoneResponse!![i].zone?.numberOfBays?.toFloat() ?: 0.0f)
                                - (listOfFavZoneResponse!![i].zone?.availableSpaces?.toFloat() ?: 0.0f))
                                / (listOfFavZoneResponse!![i].zone?.numberOfBays?.toFloat() ?: 0.0f)
                        ) * 100

                // Car park type 1 is flagged with 200, which the "unknown" filter picks up, and so
                // is a zone with no bays and none free (0 / 0 is NaN)
                listOfFavZoneResponse!![i].let { findZoneResponse: FindZoneResponse ->
                    findZoneResponse.percentOccupancy = when {
                        // percentOccupancy is assigned on the list item itself and replaces any
                        // earlier value each time the panel closes. The band checks below read it
                        // back with !!, which holds because it was just set.
                        findZoneResponse.zone?.carParkType?.id == 1L || percentage.isNaN() -> 200f
                        else -> percentage
                    }
                }

                // zone!! requires every favourite to have a zone. A favourite with a null zone
                // throws here, before any switch is consulted.
                Timber.e("OCCUPANCY PERCENTAGE ADDED TO ${listOfFavZoneResponse!![i].zone!!.id} %= ${listOfFavZoneResponse!![i].percentOccupancy}")
                // Occupancy bands: quiet < 75, almost >= 75 and <= 85, busy > 85 and <= 100,
                // unknown >= 200. A value above 100 and below 200 falls in no band. The bands are
                // disjoint, so one branch adds a zone at most once. The three
                // payment checks (both switches, meter only, pay-on-exit only) are mutually
                // exclusive, so each zone is tested by at most one of them. With both payment
                // switches off, nothing is added.
                when {
                    (binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) -> {
                        Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                        when {
                            (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                // Both street switches on: on-street and off-street zones pass. A
                                // zone of any other type, or with a null zone or zoneType, is
                                // skipped because the comparison is false.
                                if ((listOfFavZoneResponse!![i].zone?.zoneType == ZoneType.ONSTREET || listOfFavZoneResponse!![i].zone?.zoneType == ZoneType.OFFSTREET)) {
                                    Timber.e("swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}")
                                    Timber.e("TEST = percentage ${listOfFavZoneResponse!![i]}")
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) {
                                            filteredZones.add(listOfFavZoneResponse!![i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        // Example at the band edges: 34 of 40 bays occupied gives
                                        // 85, which is almost (>= 75 and <= 85) rather than busy
                                        // (> 85). 35 of 40 gives 87.5, which is busy. 30 of 40
                                        // gives exactly 75, which is almost, not quiet.
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! > 85f && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) {
                                            filteredZones.add(listOfFavZoneResponse!![i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75f && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) {
                                            filteredZones.add(listOfFavZoneResponse!![i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! < 75f) {
                                            filteredZones.add(listOfFavZoneResponse!![i])
                                        }
                                    }
                                }
                            }
                            (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                // Only the on-street switch: only ONSTREET zones pass, and a null
                                // zone or zoneType compares unequal and is skipped.
                                if ((listOfFavZoneResponse!![i].zone?.zoneType == ZoneType.ONSTREET)) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )

                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                }
                            }
                            (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                // Only the off-street switch: only OFFSTREET zones pass, and a
                                // null zone or zoneType compares unequal and is skipped.
                                if ((listOfFavZoneResponse!![i].zone?.zoneType == ZoneType.OFFSTREET)) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )

                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                }
                            }

                            (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                // Neither street switch: only zones of some other type pass.
                                // Because of zoneType!!, a zone whose zone or zoneType is null
                                // throws NullPointerException here instead of being skipped.
                                if ((listOfFavZoneResponse!![i].zone?.zoneType!! != ZoneType.ONSTREET && listOfFavZoneResponse!![i].zone?.zoneType!! != ZoneType.OFFSTREET)) {
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )

                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                when {
                    (binding.payFragmentZoneFilterMeter.isChecked && !binding.payFragmentZoneFilterPoe.isChecked) -> {
                        Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}swPayOnExit=${binding.payFragmentZoneFilterPoe.isChecked}")
                        // Meter only keeps car park type 1. Those zones always carry
                        // percentOccupancy 200 from the step above, so of the four band switches
                        // only Unknown can add them. For example, with Unknown off, meter-only
                        // shows an empty list.
                        if (listOfFavZoneResponse!![i].zone?.carParkType?.id == 1L) {
                            Timber.e(
                                "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}"
                            )

                            when {
                                (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                    // Same street rules as in the both-payments block, applied
                                    // only to car park type 1 zones.
                                    if (listOfFavZoneResponse!![i].zone?.zoneType == ZoneType.ONSTREET ||
                                        listOfFavZoneResponse!![i].zone?.zoneType == ZoneType.OFFSTREET
                                    ) {
                                        Timber.e("swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}")
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                    }
                                }
                                (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                    // zoneType!! is applied before comparing, so a null zoneType
                                    // throws in this branch. The both-streets branch above uses a
                                    // plain == and skips such a zone instead.
                                    if (listOfFavZoneResponse!![i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                    }
                                }
                                (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                    // Off-street only, for car park type 1; a null zoneType throws
                                    // because of !!.
                                    if (listOfFavZoneResponse!![i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                    }
                                }
                                (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                    // Neither street switch, for car park type 1: other zone types
                                    // pass, and a null zoneType throws.
                                    if (listOfFavZoneResponse!![i].zone?.zoneType!! != ZoneType.ONSTREET &&
                                        listOfFavZoneResponse!![i].zone?.zoneType!! != ZoneType.OFFSTREET
                                    ) {
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                when {
                    (!binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) -> {
                        Timber.e("swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}")
                        // Pay-on-exit only: every car park type except 1 passes, including a
                        // missing car park type.
                        if (listOfFavZoneResponse!![i].zone?.carParkType?.id != 1L) {
                            Timber.e(
                                "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}",
                            )
                            when {
                                (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                    // continue skips the rest of this iteration. Because this is
                                    // the last block in the loop body, the effect is the same as
                                    // not adding the zone. Unlike the both-payments block,
                                    // zoneType!! makes a null type throw here.
                                    if (
                                        listOfFavZoneResponse!![i].zone?.zoneType!! != ZoneType.ONSTREET &&
                                        listOfFavZoneResponse!![i].zone?.zoneType!! != ZoneType.OFFSTREET
                                    ) continue
                                    Timber.e(
                                        "swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}",
                                    )
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                            listOfFavZoneResponse!![i]
                                        )
                                    }
                                }
                                (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                    // On-street only, for car park types other than 1; a null
                                    // zoneType throws because of !!.
                                    if (listOfFavZoneResponse!![i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                    }
                                }
                                (binding.payFragmentZoneFilterOffstreet.isChecked && !binding.payFragmentZoneFilterOnstreet.isChecked) -> {
                                    // The conditions are written in the opposite order to the
                                    // other blocks but mean the same: off-street on and on-street
                                    // off.
                                    if (listOfFavZoneResponse!![i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                    }
                                }
                                (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) -> {
                                    // Neither street switch, for car park types other than 1: only
                                    // other zone types pass, and a null zoneType throws.
                                    if (
                                        listOfFavZoneResponse!![i].zone?.zoneType!! != ZoneType.ONSTREET &&
                                        listOfFavZoneResponse!![i].zone?.zoneType!! != ZoneType.OFFSTREET
                                    ) {
                                        if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 200) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterBusy.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! > 85 && listOfFavZoneResponse!![i].percentOccupancy!! <= 100) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! >= 75 && listOfFavZoneResponse!![i].percentOccupancy!! <= 85) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                        if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                            if (listOfFavZoneResponse!![i].percentOccupancy!! < 75) filteredZones.add(
                                                listOfFavZoneResponse!![i]
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            Timber.e("FINAL FILTERED SIZE = ${filteredZones.size}")
            // Only zones that passed are shown, in favourites order. Unlike search, the recycler
            // and no-found visibility are not touched here, so they stay as the last search left
            // them.
            favoriteZoneListAdapter.submitList(filteredZones)
        }
    }

    private fun resetFilters() {

        // Hiding the panel here also hides it at view creation, since onViewCreated ends with this
        // call.
        binding.payFragmentZoneFilter.visibility = RelativeLayout.GONE

        // Every switch on is the widest setting. The two payment switches together cover all car
        // park types, the two street switches cover on-street and off-street zones, and the four
        // bands cover every occupancy except values above 100 and below 200.
        binding.payFragmentZoneFilterMeter.isChecked = true
        binding.payFragmentZoneFilterPoe.isChecked = true

        binding.payFragmentZoneFilterOnstreet.isChecked = true
        binding.payFragmentZoneFilterOffstreet.isChecked = true

        binding.payFragmentZoneFilterQuiet.isChecked = true
        binding.payFragmentZoneFilterAlmost.isChecked = true
        binding.payFragmentZoneFilterBusy.isChecked = true
        binding.payFragmentZoneFilterUnknown.isChecked = true

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive while
        // it sits on the back stack. binding must not be used after this point.
        _binding = null
    }
}
