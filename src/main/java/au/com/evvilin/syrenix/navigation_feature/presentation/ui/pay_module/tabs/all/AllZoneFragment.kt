/*
 * Shows the parking zones of a pay screen in two modes, all zones of a chosen country or nearby
 * zones, and lets the user search, filter and open a zone. Four collectors on the activity-scoped
 * ZonesViewModel fill mAllZoneList and mNearbyListZones. The flag isAllSelected decides which of
 * those two lists the AllZoneListAdapter is given. The search box, the filter panel switches and
 * pull-to-refresh all rebuild the adapter's list from the stored lists without making a new
 * request. Row callbacks go through the navigation controller to the zone info, pay ticket, pay
 * access or pay on exit screens.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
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
import au.com.evvilin.syrenix.core.utils.Data
import au.com.evvilin.syrenix.databinding.FragmentAllZoneBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * Hilt injects this fragment through the generated Hilt_AllZoneFragment base. The list fields live
 * as long as the fragment, while the binding lives only as long as its view. So the stored lists
 * survive a view rebuild, but the adapter, binding and mode flag are set up again in
 * onViewCreated.
 */
@AndroidEntryPoint
class AllZoneFragment : Hilt_AllZoneFragment() {

    /**
     * Scoped to the host activity, so fragments of the same activity that use activityViewModels
     * share this instance and its flows, and it outlives this fragment's view.
     */
    internal val zonesViewModel: ZonesViewModel by activityViewModels()

    var searchZoneEvent: String? = ""

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView. The
     * binding getter force-unwraps it, so any binding use outside that window throws a
     * NullPointerException.
     */
    private var _binding: FragmentAllZoneBinding? = null
    internal val binding get() = _binding!!
    internal lateinit var allZoneListAdapter: AllZoneListAdapter
    /**
     * Mode flag: true lists all zones of the country, false lists nearby zones, and null holds
     * only before onViewCreated sets it. searchZoneList returns early while it is null, and
     * searchEvent force-unwraps it.
     */
    internal var isAllSelected: Boolean? = null

    /**
     * Zones of the selected country, replaced as a whole by the findZoneList and zoneList
     * collectors. Searches and filters read it without changing which entries it holds, so it
     * stays the source for restoring the unfiltered list.
     */
    internal var mAllZoneList: List<FindZoneResponse>? = null
    /**
     * Nearby zones, replaced by the findZoneListNearest collector. They reach the adapter later,
     * through the mode toggle, resetFilters, refresh, search or the filter panel.
     */
    internal var mNearbyListZones: List<FindZoneResponse>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAllZoneBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        // Every new view starts in nearby mode with the toggle styled to match, whatever mode was
        // active before the view was rebuilt.
        isAllSelected = false
        onNearbySwitch()
        // observers is called before setupRecyclerView. This works because collection begins only
        // when the view reaches STARTED, after onViewCreated returns, and by then
        // allZoneListAdapter has been initialised.
        observers()
        onClicks()
        setupRecyclerView()
        // Shows the last chosen country name held by navigationViewModel. Tapping this view opens
        // the country picker set up in onClicks.
        binding.allListSelectedCountry.text = navigationViewModel.lastSelectedCountry

        Timber.e("Default Country = ${navigationViewModel.lastSelectedCountry}")

        // Handles only the keyboard Done action. Returning true consumes it, while false leaves
        // every other action to the default handling. Empty text reaches searchEvent as an empty
        // string, which restores the unfiltered list for the current mode.
        val handled = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val search = binding.newZoneListSearchEt.text.toString()
                if (TextUtils.isEmpty(search)) {
                    searchEvent("")
                } else {
                    searchEvent(search)
                }

                true
            } else {
                false
            }
        }

        binding.newZoneListSearchEt.setOnEditorActionListener(handled)

        // Runs last because it submits a list to allZoneListAdapter, which setupRecyclerView must
        // already have created. It also starts the screen with every filter switch checked and the
        // panel hidden.
        resetFilters()
    }

    /**
     * Reapplies the toggle style that matches isAllSelected each time the fragment resumes. The
     * list on screen is not changed here.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("---OnResume--")

        if (isAllSelected == true) {
            offNearbySwitch()
        } else {
            onNearbySwitch()
        }
    }

    /**
     * Starts four independent collectors on zonesViewModel flows. Each runs in the view's
     * lifecycle scope inside repeatOnLifecycle(STARTED), so it is cancelled when the view stops
     * and launched again when it starts. This keeps binding access within the view's lifetime.
     */
    private fun observers() {

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // filterNotNull drops null values, so the when only ever sees Data states.
                zonesViewModel.findZoneList.filterNotNull()
                    .collect { findZoneDATA ->
                        when (findZoneDATA) {

                            is Data.Error -> {
                                // An error in this search is only logged and the dialog closed.
                                // The list and placeholder stay as the Loading branch left them.
                                Timber.e("findZoneList Error")
                                hideLoadingDialog()
                            }

                            is Data.Initial -> {
                            }

                            is Data.Loading -> {
                                Timber.e("findZoneList Loading")
                                // While a search runs, the list is hidden and the not-found
                                // placeholder is shown behind the loading dialog, so a failed
                                // search leaves the placeholder visible.
                                binding.allListRecycler.setVisibility(View.GONE)
                                binding.allNotFound.setVisibility(View.VISIBLE)
                                showLoadingDialog(getString(R.string.zone_searching))
                            }

                            is Data.Success -> {

                                Timber.e("Search findZoneList Success")
                                hideLoadingDialog()
                                Timber.d("AllZoneList Size before= ${mAllZoneList?.size}")
                                mAllZoneList = null
                                // The response's findZone list replaces the stored all-zones list
                                // whichever mode is active.
                                mAllZoneList = findZoneDATA?.Data?.findZone

                                // keep one entry per zone reference
                                val shortedList = mAllZoneList?.distinctBy {
                                    // distinctBy keeps the first entry for each key in list order.
                                    // Zones with a null zone or a null reference share the null
                                    // key, so only the first of them stays. For example,
                                    // references A, B, A, null, null give A, B, null.
                                    it.zone?.zoneReference
                                }

                                mAllZoneList = shortedList

                                // One or more zones are submitted and shown. An empty result shows
                                // the not-found placeholder instead.
                                if (mAllZoneList?.size!! >= 1) {
                                    showAllZoneList()
                                } else {
                                    hideZoneList()
                                }

                            }

                        }
                    }


            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Nearest-zone results are only stored. This collector touches neither the adapter
                // nor visibility, so a fresh nearby list appears only after a toggle, refresh,
                // reset, filter close or search.
                zonesViewModel.findZoneListNearest.filterNotNull()
                    .collect { findZoneDATA ->
                        when (findZoneDATA) {

                            is Data.Error -> {
                                Timber.e("findZoneListNearest Error")
                                // Unlike the country search collector, an error here shows its
                                // message to the user before the dialog closes.
                                showErrorMessage(findZoneDATA.message)
                                hideLoadingDialog()

                            }

                            is Data.Initial -> {
                            }

                            is Data.Loading -> {
                                Timber.e("findZoneListNearest Loading")
                                // Shows the loading dialog without a message and leaves the
                                // current list on screen.
                                showLoadingDialog()
                            }

                            is Data.Success -> {

                                hideLoadingDialog()
                                mNearbyListZones = null
                                // The nearby response replaces the stored list as a whole, and no
                                // de-duplication by zone reference is applied.
                                val response = findZoneDATA.Data
                                mNearbyListZones = response?.findZone

                            }


                        }
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission is a callback taking a Result. A non-null callback opens
                // AllZoneSearchZoneDialogNewUX, built with this fragment and that callback, and a
                // null one is ignored.
                zonesViewModel.searchZone.filterNotNull()
                    .collect { callback: ((Result<Any>) -> Unit)? ->
                        Timber.e("NavigationFragmentMap searchZone received")
                        callback?.let {
                            AllZoneSearchZoneDialogNewUX(
                                this@AllZoneFragment,
                                callback
                            ).show()
                        }
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Stores the zone list, then also sets it on the shared view model as
                // findZoneResponseList.
                zonesViewModel.zoneList.filterNotNull()
                    .collect { findZoneDATA ->
                        Timber.d("zonesViewModel zoneList.collect() ")
                        when (findZoneDATA) {

                            is Data.Error -> {
                                // The loading dialog is closed and the message shown. The stored
                                // lists keep their previous values.
                                Timber.e("zoneList Error")
                                hideLoadingDialog()
                                showErrorMessage(findZoneDATA?.message)

                            }

                            is Data.Initial -> {

                            }

                            is Data.Loading -> {

                                Timber.e("zoneList Loading")

                                showLoadingDialog()

                            }

                            is Data.Success -> {

                                Timber.e("zoneList Success")
                                // Unlike the findZoneList collector, entries are not de-duplicated
                                // by zone reference here.
                                mAllZoneList = findZoneDATA?.Data?.findZone
                                Timber.e("all Zone List Size A=${mAllZoneList?.size}")

                                Timber.d("all Zone List Size = ${mAllZoneList?.size}")
                                zonesViewModel.findZoneResponseList = null

                                zonesViewModel.findZoneResponseList =
                                    (mAllZoneList as ArrayList<FindZoneResponse>?)!!

                                // Submits the whole list whatever isAllSelected is, and the toggle
                                // style is not changed here.
                                showAllZoneList()

                            }


                        }
                    }

            }

        }

    }

    /**
     * Wires the country picker, the all/nearby toggle and the filter panel buttons. Each listener
     * reads the fields at click time, so it acts on the latest lists and mode.
     */
    fun onClicks() {

        binding.allListSelectedCountry.setOnClickListener {

            // When the host NavigationActivity already holds a country list, a picker dialog is
            // shown. Otherwise navigationViewModel is asked to fetch countries, and nothing is
            // shown on this tap. A host that is not a NavigationActivity makes the cast throw a
            // ClassCastException.
            if ((activity as NavigationActivity?)?.listOfCountries != null) {
                val listOfStrings: MutableList<String> = ArrayList<String>()

                // Country names are added in the order of listOfCountries, and each countryName is
                // force-unwrapped. The picked item is handled by AllZoneCountrySelector, built
                // with this fragment.
                for (i in (activity as NavigationActivity?)?.listOfCountries!!.indices) {
                    listOfStrings.add((activity as NavigationActivity?)?.listOfCountries!![i].countryName!!)
                }

                MaterialDialog(requireContext())
                    .title(R.string.select_country)
                    .listItems(items = listOfStrings, selection = AllZoneCountrySelector(this))
                    .show()
            } else {

                navigationViewModel.onGetCountryEvent()
            }
        }

        // Flips the mode. Going to all submits mAllZoneList and applies the all style. Going to
        // nearby shows mNearbyListZones when it has entries, otherwise the placeholder, and
        // applies the nearby style. A null flag takes the else branch and becomes false. For
        // example, a tap in mode false sets true and shows all zones; a second tap with no nearby
        // zones sets false and shows the placeholder.
        binding.allListNearby.setOnClickListener {

            Timber.e("isAllSelected = $isAllSelected")

            if (isAllSelected == false) {
                isAllSelected = true
                showAllZoneList()
                offNearbySwitch()
            } else {

                isAllSelected = false

                if (mNearbyListZones != null && mNearbyListZones?.size!! > 0) {
                    Timber.e("mNearbyListZones = ${mNearbyListZones?.size}")
                    showNearbyZoneList()
                } else {
                    hideZoneList()
                }

                onNearbySwitch()
            }
        }

        // The filters are applied when the panel is closed, not when a switch changes.
        binding.payFragmentZoneFilterClose.setOnClickListener {
            filterClose()
        }

        // Reset checks every switch, hides the panel and shows the unfiltered list for the current
        // mode again.
        binding.payFragmentZoneFilterReset.setOnClickListener {

            resetFilters()

        }

        // Only opens the panel. Switch states remain as they were left until a close or reset.
        binding.newZoneListFilter.setOnClickListener {
            binding.payFragmentZoneFilter.setVisibility(View.VISIBLE)
        }

    }

    private fun setupRecyclerView() {
        // The adapter receives selectZone and info as function references that each take a
        // FindZoneResponse. A new adapter is made for every new view.
        allZoneListAdapter = AllZoneListAdapter(this::selectZone, this::info)
        binding.allListRecycler.apply {
            // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
            // size, so it can skip relaying out itself. A dedicated RecycledViewPool keeps this
            // list's view holders apart from any shared pool.
            setHasFixedSize(true)
            adapter = allZoneListAdapter
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }


        // The same accent colour is given three times, so the refresh spinner does not cycle
        // through colours.
        binding.allListSwipe.setColorSchemeColors(
            ContextCompat.getColor(this.requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(this.requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(this.requireActivity().applicationContext, R.color.colorAccent))

        // Refresh makes no request. It resubmits the stored list for the current mode, dropping
        // any search or filter result, and restyles the toggle. When that list is null nothing is
        // submitted, but the spinner is still stopped.
        binding.allListSwipe.setOnRefreshListener{

            if(mAllZoneList != null && isAllSelected == true) {

                offNearbySwitch()
                allZoneListAdapter.submitList(mAllZoneList)
            } else if(mNearbyListZones != null && isAllSelected == false) {

                onNearbySwitch()
                allZoneListAdapter.submitList(mNearbyListZones)
            }

            // Runs on every path, so the spinner stops as soon as the listener returns.
            binding.allListSwipe.setRefreshing(false)
        }
    }

    /**
     * Passes the country id, which may be null, to the shared view model. Nothing here waits for a
     * result.
     */
    internal fun loadAllZoneApi(id: Long?) {
        zonesViewModel.onGetAllZoneCountryByIdEvent(id)
    }

    /**
     * Filters the all-zones list, but only in all mode; in nearby mode, or before the mode is set,
     * it returns without changing anything. A zone is kept when its lowercased zoneId, streetName
     * or zoneReference contains searchText as given, so searchText must be lowercase to match and
     * must not be null. For example, "king" keeps a zone on "King St". The else-if chain adds each
     * zone at most once.
     */
    fun searchZoneList(searchText: String?) {
        Timber.d("----searchZoneList------")

        Timber.e("isAllSelected = %s", isAllSelected)

        if (isAllSelected == null) {
            return
        } else if (isAllSelected == true) {
            // An absent or empty list returns before the adapter is touched, so the screen keeps
            // its current content.
            if (mAllZoneList == null || mAllZoneList?.size!! <= 0) return
            val result = ArrayList<FindZoneResponse>()

            for (item in mAllZoneList!!.indices) {

                if (mAllZoneList!![item].zone?.zoneId?.lowercase()!!
                        .contains(searchText!!)
                ) {
                    result.add(mAllZoneList!![item])

                } else if (mAllZoneList!![item].zone?.streetName!!.lowercase()
                        .contains(searchText)
                ) {
                    result.add(mAllZoneList!![item])

                } else if (mAllZoneList!![item].zone?.zoneReference!!.lowercase()
                        .contains(searchText)
                ) {
                    result.add(mAllZoneList!![item])

                }
            }

            // notifyDataSetChanged after submitList makes every visible row rebind.
            allZoneListAdapter.submitList(result)
            allZoneListAdapter.notifyDataSetChanged()
            binding.allListSwipe.setRefreshing(false)

            // A non-empty result shows the list; an empty one shows the not-found placeholder.
            if (result.size >= 1) {
                binding.allListRecycler.setVisibility(View.VISIBLE)
                binding.allNotFound.setVisibility(View.GONE)
            } else {
                binding.allListRecycler.setVisibility(View.GONE)
                binding.allNotFound.setVisibility(View.VISIBLE)
            }
            return

        }
    }

    /**
     * Builds a static map image URL for the tapped zone and opens the zone info screen with it.
     * The image is as wide as the display and 30% of its height, so a 1080 by 2400 pixel display
     * gives 1080 by 720. The camera is centred on calculateLocationCentre at zoom 17.5 with retina
     * output. When either coordinate is null, cameraPoint receives null.
     */
    internal fun info(findZoneResponse: FindZoneResponse) {

        Timber.d("findZoneResponse = ${findZoneResponse.zone?.zoneId}")

        val displayMetrics = DisplayMetrics()
        // getMetrics fills displayMetrics with the display size in pixels. The height product is
        // then truncated toward zero by toInt.
        requireActivity().windowManager.getDefaultDisplay().getMetrics(displayMetrics)
        val height: Int = (displayMetrics.heightPixels * 0.30).toInt()
        val width: Int = displayMetrics.widthPixels

        // The Mapbox access token is read from a string resource, and streets-v11 selects the
        // Mapbox streets style.
        val staticImage = MapboxStaticMap.builder()
            .accessToken(getString(R.string.mapbox_access_token))
            .styleId("streets-v11")
            .cameraPoint(
                findZoneResponse.calculateLocationCentre?.longitude?.let { longitude ->
                    findZoneResponse.calculateLocationCentre!!.latitude?.let { latitude ->
                        Point.fromLngLat(longitude, latitude)
                    }
                }
            )
            .cameraZoom(17.5)
            .width(width)
            .height(height)
            .retina(true)
            .build()

        val imageUrl = staticImage.url().toString()

        Timber.e("imageUrl====${imageUrl}")
        // The zone is looked up in mAllZoneList by a non-null zoneId. Each matching entry becomes
        // the selected zone on the view model and triggers navigation with the tapped response and
        // the image URL. A zone that is not in mAllZoneList, such as one found only in the nearby
        // list, opens nothing.
        mAllZoneList?.forEachIndexed { allIndex, value ->
            if (value.zone?.zoneId != null && value.zone?.zoneId == findZoneResponse.zone?.zoneId) {
                zonesViewModel.setSelectedZoneResponse(mAllZoneList!![allIndex])

                val bundle = Bundle().apply {
                    // bibmapImage is not used; the key bitmapImage carries the URL string, not a
                    // bitmap, and both keys must match what the destination reads.
                    putParcelable("find_zone_response", findZoneResponse)
                    putString("bitmapImage", imageUrl)
                }

                findNavController().navigate(
                    R.id.action_payFragment_to_zoneInfoFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Chooses the payment screen from the zone's car park type and passes the tapped response
     * under find_zone_response. A type name equal to Meter, ignoring case, is checked first, so
     * "METER" goes to pay ticket even with id 3. Otherwise id 3 goes to pay access. Every other
     * case, including a null zone or type, goes to pay on exit.
     */
    internal fun selectZone(findZoneResponse: FindZoneResponse) {
        Timber.d("findZoneResponse.zone?.carParkType?.name = ${findZoneResponse.zone?.carParkType?.name}")
        Timber.d("findZoneResponse.zone?.carParkType?.id = ${findZoneResponse.zone?.carParkType?.id}")

        if (findZoneResponse.zone?.carParkType?.name.equals("Meter", true)) {
            val bundle = Bundle().apply {
                putParcelable("find_zone_response", findZoneResponse)
            }
            findNavController().navigate(
                R.id.action_payFragment_to_payTicketFragment,
                bundle
            )
        } else if (findZoneResponse.zone?.carParkType?.id == 3L
        ) {
            val bundle = Bundle().apply {
                putParcelable("find_zone_response", findZoneResponse)
            }
            findNavController().navigate(
                R.id.action_payFragment_to_payAccessFragment,
                bundle
            )
        } else {
            val bundle = Bundle().apply {
                putParcelable("find_zone_response", findZoneResponse)
            }
            findNavController().navigate(
                R.id.action_payFragment_to_payOnExitFragment,
                bundle
            )
        }
    }

    /**
     * Hides the list and shows the not-found placeholder without changing the adapter's contents.
     */
    internal fun hideZoneList() {
        binding.allListRecycler.setVisibility(View.GONE)
        binding.allNotFound.setVisibility(View.VISIBLE)
    }

    /**
     * Submits the stored all-zones list and shows the list view, even when that list is empty.
     */
    internal fun showAllZoneList() {
        allZoneListAdapter.submitList(mAllZoneList)
        binding.allListRecycler.setVisibility(View.VISIBLE)
        binding.allNotFound.setVisibility(View.GONE)
    }

    /**
     * Submits the stored nearby list and shows the list view, even when that list is empty.
     */
    internal fun showNearbyZoneList() {
        allZoneListAdapter.submitList(mNearbyListZones)
        binding.allListRecycler.setVisibility(View.VISIBLE)
        binding.allNotFound.setVisibility(View.GONE)
    }

    /**
     * Styles the toggle for all mode: white text on the drawable with the transparent inside. It
     * changes appearance only, and callers set isAllSelected and the list themselves.
     */
    internal fun offNearbySwitch() {

        binding.allListNearby.setTextColor(resources.getColor(android.R.color.white))
        binding.allListNearby.setBackground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.semi_square_white_corner_transparent_inside,
                null
            )
        )
    }

    /**
     * Styles the toggle for nearby mode: dark gray text on the bordered white drawable. Like
     * offNearbySwitch, it changes appearance only.
     */
    private fun onNearbySwitch() {

        binding.allListNearby.setTextColor(resources.getColor(R.color.dark_gray))
        binding.allListNearby.setBackground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.rounded_white_with_border_on_text,
                null
            )
        )
    }

    /**
     * Filters the stored list for the current mode by the text typed in the search box. In all
     * mode, a zone is kept when its zoneId, streetName or zoneReference contains the text ignoring
     * case, so "KING" keeps a zone on "King St". The result replaces the adapter list without
     * changing visibility, so a list hidden behind the placeholder stays hidden.
     */
    private fun searchEvent(search: String) {


        Timber.e("searchEvent $search")

        // Together the two checks let only an empty string through, which restores the unfiltered
        // list for the mode.
        if (search.isEmpty() && search.isBlank()) {
            if (isAllSelected!!) {
                allZoneListAdapter.submitList(mAllZoneList)
            } else {
                allZoneListAdapter.submitList(mNearbyListZones)
            }
        } else {

            if (isAllSelected!!) {
                val listOfZone = mAllZoneList
                val tmpList = ArrayList<FindZoneResponse>()

                // listOfZone is force-unwrapped, so in all mode mAllZoneList must be set before a
                // non-empty search.
                for (i in listOfZone!!.indices) {

                    val carParkZoneId = listOfZone[i].zone?.zoneId
                    val carParkStreetName = listOfZone[i].zone?.streetName
                    // A null or empty reference becomes an empty string, so the third test needs
                    // no null check.
                    val carParkLprZoneReference = if (!listOfZone[i].zone?.zoneReference.isNullOrEmpty()) {
                        listOfZone[i].zone?.zoneReference.toString()
                    } else {
                        ""
                    }

                    if (carParkZoneId?.lowercase()!!.contains(search, true) ||
                        carParkStreetName?.lowercase()!!.contains(search, true) ||
                        carParkLprZoneReference.lowercase().contains(search, true)
                    ) {
                        tmpList.add(listOfZone[i])
                    }
                }
                allZoneListAdapter.submitList(tmpList)
            } else {
                // In nearby mode, the fields are lowercased with the default locale and then
                // matched with contains on the text as typed, without ignoring case. A null nearby
                // list skips the loop and submits an empty list.
                val listOfAllZone = mNearbyListZones
                val tmpList = ArrayList<FindZoneResponse>()

                if (listOfAllZone != null)

                    for (i in listOfAllZone!!.indices) {

                        val carParkLprZoneReference = if (!listOfAllZone[i].zone?.zoneReference.isNullOrEmpty()) {
                            listOfAllZone[i].zone?.zoneReference.toString()
                        } else {
                            ""
                        }

                        if (listOfAllZone[i].zone?.zoneId?.lowercase(Locale.getDefault())!!.contains(search) ||
                            listOfAllZone[i].zone?.streetName?.lowercase(Locale.getDefault())!!.contains(search) ||
                            carParkLprZoneReference.lowercase(Locale.getDefault()).contains(search)
                        ) {
                            tmpList.add(listOfAllZone[i])
                        }
                    }
                allZoneListAdapter.submitList(tmpList)
            }
        }
    }

    /**
     * Applies the filter panel when it closes. It works on the current mode's list and computes an
     * occupancy figure per zone. Each zone then passes three tests in turn: pay type from the
     * Meter and Poe switches, street type from the Onstreet and Offstreet switches, and occupancy
     * band from the Quiet, Almost, Busy and Unknown switches. Matching zones are collected in list
     * order and submitted, and the list view is shown even when none match. A null or empty source
     * list only hides the panel.
     */
    private fun filterClose() {

        Timber.e("======FILTER CLOSE======")
        binding.payFragmentZoneFilter.setVisibility(View.GONE)

        val list =
            if (isAllSelected == true) {
                mAllZoneList
            } else {
                mNearbyListZones
            }

        // tmpList starts empty on every close and each close filters the full stored list, so
        // filters never stack across closes.
        val tmpList = ArrayList<FindZoneResponse>()

        if (list != null) {

            Timber.e("UiEvent.listOfZonesFlow = ${list.size}")

            if (list.size > 0) {

                for (i in list.indices) {

                    // Occupied share of bays as a percentage: (numberOfBays - availableSpaces) /
                    // numberOfBays * 100. For 40 bays with 6 free, (40 - 6) / 40 * 100 = 85. Null
                    // counts read as 0. With 0 bays the float division gives NaN or an infinity
                    // instead of throwing; NaN is marked unknown (200), as car park type 1 is.
                    var availableSpacePercentage: Float =
                        (((list[i].zone?.numberOfBays?.toFloat()
                            ?: 0f) - (list[i].zone?.availableSpaces?.toFloat() ?: 0f)) / (list[i].zone?.numberOfBays
                            ?.toFloat() ?: 0.0f)) * 100

                    list.forEach {

                        if (it.zone?.carParkType?.id == 1L || availableSpacePercentage.isNaN()) {
                            it.percentOccupancy = 200F
                        } else {
                            it.percentOccupancy = availableSpacePercentage
                        }

                    }

                    Timber.e("OCCUPANCY PERCENTAGE ADDED TO ${list[i].zone!!.id} %= ${list[i].percentOccupancy}")

                    // With both pay type switches on, every pay type passes, and only the street
                    // type and band tests decide.
                    if (binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) {

                        Timber.e(
                            "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} " +
                                    "swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}"
                        )

                        //check meter and pay on exit and also on street off street
                        if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {

                            // With both street switches on, a zone whose type is neither ONSTREET
                            // nor OFFSTREET is skipped by continue before any band test.
                            if (list[i].zone?.zoneType != ZoneType.ONSTREET && list[i].zone?.zoneType != ZoneType.OFFSTREET) {
                                continue
                            }

                            Timber.e(
                                "swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} " +
                                        "swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}"
                            )

                            Timber.e("TEST = percentage ${list[i]}")
                            //check percentage selected ma, busy, quiet and unknown
                            if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                // Bands: unknown is 200 or more, busy is above 85 up to 100,
                                // almost is 75 up to 85, and quiet is below 75. A value above 100
                                // and below 200 falls in no band.
                                if (list[i].percentOccupancy!! >= 200) {
                                    tmpList.add(list[i])
                                }
                            }
                            if (binding.payFragmentZoneFilterBusy.isChecked) {
                                if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                    tmpList.add(list[i])
                                }
                            }
                            if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                    tmpList.add(list[i])
                                }
                            }
                            if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                if (list[i].percentOccupancy!! < 75) {
                                    tmpList.add(list[i])
                                }
                            }

                        } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {

                            // Only ONSTREET zones go on to the band tests.
                            if (list[i].zone?.zoneType == ZoneType.ONSTREET) {
                                //check percentage selected ma, busy, quiet and unknown
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (list[i].percentOccupancy!! >= 200) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (list[i].percentOccupancy!! < 75) {
                                        tmpList.add(list[i])
                                    }
                                }
                            }

                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {

                            // Only OFFSTREET zones go on to the band tests.
                            if (list[i].zone?.zoneType == ZoneType.OFFSTREET) {
                                //check percentage selected ma, busy, quiet and unknown
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (list[i].percentOccupancy!! >= 200) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (list[i].percentOccupancy!! < 75) {
                                        tmpList.add(list[i])
                                    }
                                }
                            }
                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {

                            // With both street switches off, only zones whose type is neither
                            // ONSTREET nor OFFSTREET reach the band tests.
                            if (list[i].zone?.zoneType!! != ZoneType.ONSTREET && list[i].zone?.zoneType!! != ZoneType.OFFSTREET) {

                                //check percentage selected ma, busy, quiet and unknown
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (list[i].percentOccupancy!! >= 200) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (list[i].percentOccupancy!! < 75) {
                                        tmpList.add(list[i])
                                    }
                                }
                            }
                        }
                    }

                    // Meter only: just zones whose car park type id is 1 go on to the street and
                    // band tests, and every other zone adds nothing in this pass. For example,
                    // zones with ids 1, 2 and 3 keep at most the id 1 zone.
                    if (binding.payFragmentZoneFilterMeter.isChecked && !binding.payFragmentZoneFilterPoe.isChecked) {

                        Timber.e(
                            "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}" +
                                    "swPayOnExit=${binding.payFragmentZoneFilterPoe.isChecked}"
                        )

                        if(list[i].zone?.carParkType?.id == 1L) {

                            Timber.e(
                                "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} " +
                                        "swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}"
                            )

                            //check meter and pay on exit and also on street off street
                            if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {

                                if (list[i].zone?.zoneType != ZoneType.ONSTREET && list[i].zone?.zoneType != ZoneType.OFFSTREET) {
                                    continue
                                }

                                Timber.e(
                                    "swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} " +
                                            "swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}"
                                )

                                //check percentage selected ma, busy, quiet and unknown
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (list[i].percentOccupancy!! >= 200) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (list[i].percentOccupancy!! < 75) {
                                        tmpList.add(list[i])
                                    }
                                }

                            } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {

                                if (list[i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                    //check percentage selected ma, busy, quiet and unknown
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (list[i].percentOccupancy!! >= 200) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (list[i].percentOccupancy!! < 75) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                }

                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {

                                if (list[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                    //check percentage selected ma, busy, quiet and unknown
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (list[i].percentOccupancy!! >= 200) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (list[i].percentOccupancy!! < 75) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                }

                            } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {

                                if (list[i].zone?.zoneType!! != ZoneType.ONSTREET && list[i].zone?.zoneType!! != ZoneType.OFFSTREET) {

                                    //check percentage selected ma, busy, quiet and unknown
                                    if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                        if (list[i].percentOccupancy!! >= 200) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterBusy.isChecked) {
                                        if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                        if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                    if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                        if (list[i].percentOccupancy!! < 75) {
                                            tmpList.add(list[i])
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Poe only: the mirror of the Meter branch. It skips zones whose car park type
                    // id is 1 and sends every other zone on to the street and band tests.
                    if (!binding.payFragmentZoneFilterMeter.isChecked && binding.payFragmentZoneFilterPoe.isChecked) {

                        Timber.e(
                            "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked}" +
                                    "swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}"
                        )

                        if (list[i].zone?.carParkType?.id == 1L) {
                            continue
                        }

                        Timber.e(
                            "swMeter = ${binding.payFragmentZoneFilterMeter.isChecked} " +
                                    "swPayOnExit= ${binding.payFragmentZoneFilterPoe.isChecked}"
                        )

                        //check meter and pay on exit and also on street off street
                        if (binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {

                            if (list[i].zone?.zoneType!! != ZoneType.ONSTREET && list[i].zone?.zoneType!! != ZoneType.OFFSTREET) {
                                continue
                            }

                            Timber.e(
                                "swOnStreet = ${binding.payFragmentZoneFilterOnstreet.isChecked} " +
                                        "swOffStreet = ${binding.payFragmentZoneFilterOffstreet.isChecked}"
                            )

                            //check percentage selected ma, busy, quiet and unknown
                            if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                if (list[i].percentOccupancy!! >= 200) {
                                    tmpList.add(list[i])
                                }
                            }
                            if (binding.payFragmentZoneFilterBusy.isChecked) {
                                if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                    tmpList.add(list[i])
                                }
                            }
                            if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                    tmpList.add(list[i])
                                }
                            }
                            if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                if (list[i].percentOccupancy!! < 75) {
                                    tmpList.add(list[i])
                                }
                            }

                        } else if (binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {

                            if (list[i].zone?.zoneType!! == ZoneType.ONSTREET) {
                                //check percentage selected ma, busy, quiet and unknown
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (list[i].percentOccupancy!! >= 200) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (list[i].percentOccupancy!! < 75) {
                                        tmpList.add(list[i])
                                    }
                                }
                            }

                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && binding.payFragmentZoneFilterOffstreet.isChecked) {

                            if (list[i].zone?.zoneType!! == ZoneType.OFFSTREET) {
                                //check percentage selected ma, busy, quiet and unknown
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (list[i].percentOccupancy!! >= 200) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (list[i].percentOccupancy!! < 75) {
                                        tmpList.add(list[i])
                                    }
                                }
                            }

                        } else if (!binding.payFragmentZoneFilterOnstreet.isChecked && !binding.payFragmentZoneFilterOffstreet.isChecked) {

                            if (list[i].zone?.zoneType!! != ZoneType.ONSTREET && list[i].zone?.zoneType!! != ZoneType.OFFSTREET) {

                                //check percentage selected ma, busy, quiet and unknown
                                if (binding.payFragmentZoneFilterUnknown.isChecked) {
                                    if (list[i].percentOccupancy!! >= 200) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterBusy.isChecked) {
                                    if (list[i].percentOccupancy!! > 85 && list[i].percentOccupancy!! <= 100) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterAlmost.isChecked) {
                                    if (list[i].percentOccupancy!! >= 75 && list[i].percentOccupancy!! <= 85) {
                                        tmpList.add(list[i])
                                    }
                                }
                                if (binding.payFragmentZoneFilterQuiet.isChecked) {
                                    if (list[i].percentOccupancy!! < 75) {
                                        tmpList.add(list[i])
                                    }
                                }
                            }
                        }
                    }
                }

                // When Meter and Poe are both off, none of the three pay type branches runs, so
                // the list submitted here is empty.
                Timber.e("FINAL FILTERED SIZE = ${tmpList.size}")
                allZoneListAdapter.submitList(tmpList)
                binding.allListRecycler.setVisibility(View.VISIBLE)
                binding.allNotFound.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Returns the panel to its defaults: hidden, with all eight switches checked, so the next
     * close passes every zone whose occupancy falls in a band. It then shows the unfiltered list
     * for the mode and restyles the toggle to match.
     */
    private fun resetFilters() {
        binding.payFragmentZoneFilter.setVisibility(View.GONE)
        binding.payFragmentZoneFilterMeter.setChecked(true)
        binding.payFragmentZoneFilterPoe.setChecked(true)
        binding.payFragmentZoneFilterOnstreet.setChecked(true)
        binding.payFragmentZoneFilterOffstreet.setChecked(true)
        binding.payFragmentZoneFilterQuiet.setChecked(true)
        binding.payFragmentZoneFilterAlmost.setChecked(true)
        binding.payFragmentZoneFilterBusy.setChecked(true)
        binding.payFragmentZoneFilterUnknown.setChecked(true)

        if (isAllSelected == true) {
            showAllZoneList()
            offNearbySwitch()
        } else {

            // A null or empty nearby list shows the placeholder instead of an empty list.
            if (mNearbyListZones != null && mNearbyListZones?.size!! > 0) {
                Timber.e("mNearbyListZones = ${mNearbyListZones?.size}")
                showNearbyZoneList()
            } else {
                hideZoneList()
            }

            onNearbySwitch()
        }
    }

    /**
     * Clears the binding because the fragment can outlive its view. The collectors are tied to the
     * view lifecycle, so they have stopped by the time the binding is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
