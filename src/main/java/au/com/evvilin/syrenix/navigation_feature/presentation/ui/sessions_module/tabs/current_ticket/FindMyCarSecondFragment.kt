/*
 * Shows a driving route from the device's last known location to a coordinate passed in the
 * fragment arguments, both on a Mapbox map and as a list of turn-by-turn steps. onViewCreated
 * reads the target coordinate, sets up the step list and asks for the map; onMapReady loads the
 * style and, on every STARTED, re-reads the origin, requests the route, turns on the location puck
 * and drops a red marker on the target. The Directions callback fills the distance and duration
 * texts, rebuilds the step list, fits the camera and draws the line. myMapboxMap and mapStyle are
 * set in onMapReady and read with !! afterwards, so the route, location and marker methods only
 * work once the map and style are ready.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import au.com.evvilin.syrenix.BuildConfig
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.CustomRoute
import au.com.evvilin.syrenix.databinding.FragmentFindMySecondCarBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.find.CustomRouteAdapter
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Hilt entry point that is also its own map-ready callback, registered through getMapAsync in
 * onViewCreated.
 */
@AndroidEntryPoint
class FindMyCarSecondFragment : Hilt_FindMyCarSecondFragment(), OnMapReadyCallback {
    /**
     * Same view as binding.mapView; the map lifecycle forwarding in onStart, onResume, onPause,
     * onStop and onDestroyView goes through this nullable reference.
     */
    private var mapView: MapView? = null
    private lateinit var customRouteAdapter: CustomRouteAdapter
    /**
     * Assigned in onMapReady; moveToMyCurrentLocation, enableLocationComponent and
     * addDestinationIconSymbolLayer dereference it with !!, so they must run after the map is
     * ready.
     */
    private var myMapboxMap: MapboxMap? = null

    /**
     * Target coordinate read from the "lat" and "long" arguments; it becomes the route
     * destination, the red marker position and a point of the camera bounds.
     */
    var selectedLat = 0.0
    var selectedLong = 0.0


    /**
     * The route line layer finds its data through ROUTE_SOURCE_ID, and getRoute looks the same
     * source up to replace its geometry.
     */
    private val ROUTE_LAYER_ID = "route-layer-id"
    private val ROUTE_SOURCE_ID = "route-source-id"
    private val ICON_LAYER_ID = "icon-layer-id"
    private val ICON_SOURCE_ID = "icon-source-id"
    private val RED_PIN_ICON_ID = "red-pin-icon-id"

    /**
     * Assigned only inside onResponse and read afterwards in the same callback.
     */
    private lateinit var currentRoute: DirectionsRoute
    /**
     * Replaced by a new request each time getRoute runs.
     */
    private var client: MapboxDirections? = null
    private var symbolManager: SymbolManager? = null
    /**
     * Holds the symbols returned by the last create call.
     */
    private var symbols = listOf<Symbol>()
    /**
     * Cleared before each marker build, so it carries a single option for the selected coordinate.
     */
    private var options = mutableListOf<SymbolOptions>()
    private var mapStyle: Style? = null
    private var locationComponent: LocationComponent? = null
    private var locationComponentOptions: LocationComponentOptions? = null

    /**
     * Rebuilt from scratch on each successful response; the adapter gets a copy made by toList.
     */
    private val mCustomRouteList: MutableList<CustomRoute> = java.util.ArrayList()
    /**
     * Stays null when navigationViewModel.getLocation is null, and then no route, location puck or
     * marker is set up.
     */
    var origin: Point? = null
    var destination: Point? = null

    private var _binding: FragmentFindMySecondCarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the Directions callback checks _binding
     * before using it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container; the fragment framework adds the returned root.
        _binding = FragmentFindMySecondCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as NavigationActivity?)?.hideNavigation()

        // Bundle.getDouble gives 0.0 for a missing key, so !! only throws when the arguments
        // bundle itself is null.
        selectedLat = arguments?.getDouble("lat")!!
        selectedLong = arguments?.getDouble("long")!!


        setupRecyclerView()
        // MapView needs onCreate forwarded before use; getMapAsync then calls onMapReady once the
        // map exists.
        mapView = view.findViewById(R.id.mapView)
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        initData()
        onClicks()
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initData() {
        Timber.e("mSyrenixRegion " + selectedLong + " ," + selectedLat)
        // Logs the target and the current location together for comparison.
        Timber.e("currentLocation " + navigationViewModel.getLocation?.longitude + " , " + navigationViewModel.getLocation?.latitude)

        // Missing "toolbar_title" falls back to an empty title.
        binding.toolbarFindMyCarTitle.text = arguments?.getString("toolbar_title", "")

    }

    /**
     * MapView lifecycle methods are forwarded in step with the fragment's own.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // Pause and stop reach the map before super, the reverse of start and resume.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    /**
     * The symbol manager is torn down before the map view it was built on; clearing _binding makes
     * a late Directions response return early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        symbolManager?.onDestroy()
        symbolManager = null
        mapView?.onDestroy()
        _binding = null
    }

    /**
     * Show list of route steps
     */
    private fun setupRecyclerView() {
        // The adapter is created before any route arrives and receives a new list per response.
        customRouteAdapter = CustomRouteAdapter()
        binding.findmycarRouteRecyclerList.apply {
            setHasFixedSize(true)
            adapter = customRouteAdapter
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        // All three colors of the refresh indicator are the same accent color.
        binding.findmycarRouteSwipe.setColorSchemeColors(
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
        // Pull-to-refresh only hides the spinner; it does not request the route again.
        binding.findmycarRouteSwipe.setOnRefreshListener { binding.findmycarRouteSwipe.isRefreshing = false }
    }

    /**
     * Add an empty route source and a source holding the origin and destination points
     *
     * @param loadedMapStyle loadedMapStyle to add sources to
     */
    internal fun initSource(loadedMapStyle: Style) {
        // The route source starts empty and gets its LineString in getRoute's style callback.
        loadedMapStyle.addSource(GeoJsonSource(ROUTE_SOURCE_ID))
        // A null origin or destination is placed at longitude 0, latitude 0; onMapReady only calls
        // this when origin is set.
        loadedMapStyle.addSource(
            GeoJsonSource(
                ICON_SOURCE_ID, FeatureCollection.fromFeatures(
                    arrayOf<Feature>(
                        Feature.fromGeometry(
                            Point.fromLngLat(
                                origin?.longitude() ?: 0.00,
                                origin?.latitude() ?: 0.00
                            )
                        ),
                        Feature.fromGeometry(
                            Point.fromLngLat(
                                destination?.longitude() ?: 0.00,
                                destination?.latitude() ?: 0.00
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Add the route line layer
     *
     * @param loadedMapStyle loadedMapStyle to add layers to
     */
    internal fun initLayers(loadedMapStyle: Style) {
        // Draws the route source as a 5-pixel line with round caps and joins, colored with
        // R.color.status_bar.
        val routeLayer = LineLayer(ROUTE_LAYER_ID, ROUTE_SOURCE_ID)
        routeLayer.setProperties(
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
            PropertyFactory.lineWidth(5f),
            PropertyFactory.lineColor(resources.getColor(R.color.status_bar))
        )
        loadedMapStyle.addLayer(routeLayer)
    }

    /**
     * Make a request to the Mapbox Directions API. Once successful, pass the route to the
     * route layer.
     *
     *
     * You need to pass in your Mapbox access token when you instantiate the builder object.
     *
     * @param mapboxMap the Mapbox map object that the route will be drawn on
     * @param origin the starting point of the route
     * @param destination the desired finish point of the route
     */
    internal fun getRoute(mapboxMap: MapboxMap?, origin: Point, destination: Point) {
        // Full overview geometry gives the whole route line, and steps(true) supplies the legs'
        // steps that the onResponse loop turns into list entries; the profile uses traffic-aware
        // driving.
        client = MapboxDirections.builder() //
            .origin(origin) //
            .destination(destination) //
            .overview(DirectionsCriteria.OVERVIEW_FULL) //
            .profile(DirectionsCriteria.PROFILE_DRIVING_TRAFFIC) //
            .accessToken(getString(R.string.mapbox_access_token)) //
            .steps(true)
            .baseUrl(BuildConfig.baseUrl(Constants.BASE_API_URL))
            .build()
        // Runs asynchronously; the callbacks arrive after this method has returned, possibly after
        // the view is gone.
        client!!.enqueueCall(object : Callback<DirectionsResponse> {
            override fun onResponse(
                call: Call<DirectionsResponse>,
                response: Response<DirectionsResponse>,
            ) {
                // The view was destroyed, so there are no views to update.
                if (_binding == null) return

                // You can get the generic HTTP info about the response
                Timber.d("Response code: " + response.code())
                // A null body shows a dialog, while an empty route list is only logged and leaves
                // the screen unchanged.
                if (response.body() == null) {
                    dialog("Info", "No routes found")
                    Timber.e(
                        "No routes found, make sure you set the right user and access token."
                    )
                    return
                } else if (response.body()!!.routes().isEmpty()) {

                    Timber.e("No routes found")
                    return
                }

                // Only the first returned route is shown.
                currentRoute = response.body()!!.routes()[0]

                Timber.e("distance = " + currentRoute.distance())
                Timber.e("duration = " + currentRoute.duration())
                // Distance in metres becomes kilometres with two decimals, e.g. 15250 m gives
                // "15.25 KM".
                binding.findmycarRouteDistance.text = String.format(
                    "%.2f", currentRoute.distance() / 1000
                ) + " KM"

                // Duration is truncated to whole seconds; for 3725 s, seconds = 5, timeToMNF = 62
                // and minutes = 2, and the text shows the total "62 Min(s)", not hours and
                // minutes.
                val timeInSeconds = currentRoute.duration().toInt()
                var seconds = timeInSeconds % 60
                val timeToMNF = timeInSeconds / 60
                val minutes = timeToMNF % 60
                Timber.e("TIME DURATION = $timeToMNF:$minutes:$seconds")
                binding.findmycarRouteDuration.text = "$timeToMNF Min(s)"
                // Clearing keeps entries from an earlier response out of the new list.
                mCustomRouteList.clear()

                // Walks every step index of the first leg; an empty step list gives the range
                // 0..-1 and no entries, while null legs or steps throw on !!.
                for (i in currentRoute.legs()?.get(0)?.steps()?.indices!!.first..currentRoute.legs()?.get(
                    0
                )?.steps()?.indices!!.last
                ) {
                    Timber.e("CONTINUE IN = " + currentRoute.legs()?.get(0)?.steps()?.get(i)?.distance())
                    // The maneuver type must be non-null here; Utils.replaceSpace is applied to it
                    // before it is logged and stored.
                    val direction1 =
                        Utils.replaceSpace(currentRoute.legs()?.get(0)?.steps()?.get(i)?.maneuver()?.type()!!)
                    // A missing modifier gives the text "null", because toString is called on the
                    // null result of let.
                    val direction2 =
                        currentRoute.legs()?.get(0)?.steps()?.get(i)?.maneuver()?.modifier()
                            ?.let { Utils.replaceSpace(it) }
                            .toString()
                    Timber.e("direction_${direction1}_${direction2}")
                    // Entries are appended for each step of this response.
                    mCustomRouteList.add(
                        CustomRoute(
                            currentRoute.legs()!![0].steps()!![i].distance() / 1000,
                            currentRoute.legs()!![0].steps()!![i].duration(),
                            instruction = currentRoute.legs()!![0].steps()!![i].maneuver()
                                .instruction()!!,
                            direction1,
                            direction2,
                            point = currentRoute.legs()!![0].steps()!![i].maneuver().location()
                        )
                    )
                }
                // A copy is submitted so later changes to mCustomRouteList do not alter the
                // adapter's list.
                customRouteAdapter.submitList(mCustomRouteList.toList())
                // Fits the camera around the user, the target and every step location.
                moveToMyCurrentLocation(mCustomRouteList)
                // The geometry is decoded as a polyline of precision 6 and set on the route
                // source, which the line layer then draws.
                mapboxMap?.getStyle { style ->
                    val source = style.getSourceAs<GeoJsonSource>(ROUTE_SOURCE_ID)
                    source?.setGeoJson(
                        LineString.fromPolyline(
                            currentRoute.geometry()!!, Constants.PRECISION_6
                        )
                    )
                }


            }

            // A failed request is only logged; texts, list and map stay as they were.
            override fun onFailure(call: Call<DirectionsResponse>, throwable: Throwable) {
                Timber.e("onFailure" + throwable.message)
            }
        })
    }

    /**
     * Init Marked Points and zoom out to show all of them together
     */
    private fun moveToMyCurrentLocation(mCustomRouteList: List<CustomRoute>) {
        // Bounds points are the current location when known, the selected target, and each step's
        // maneuver location.
        val latLngsPoints: MutableList<LatLng> = java.util.ArrayList()
        val userPoint: LatLng? =
            if (navigationViewModel.getLocation != null) LatLng(
                navigationViewModel.getLocation?.latitude!!,
                navigationViewModel.getLocation?.longitude!!
            ) else null
        if (userPoint != null) {
            latLngsPoints.add(userPoint)
        }
        latLngsPoints.add(LatLng(selectedLat, selectedLong))
        mCustomRouteList.forEach { latLngsPoints.add(LatLng(it.point.latitude(), it.point.longitude())) }

        val bounds = LatLngBounds.Builder().includes(latLngsPoints).build()
        // Padding is 50 px left, top and right and 130 px at the bottom, and the move runs over 1
        // ms.
        myMapboxMap!!.easeCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50, 50, 50, 130), 1)
    }


    /**
     * Needs myMapboxMap and mapStyle already set, which holds when called from the style callback
     * in onMapReady.
     */
    @SuppressLint("MissingPermission")
    internal fun enableLocationComponent() {
        Timber.d("========enableLocationComponent========")
        // Only when location permissions are granted
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            // Create and customize the LocationComponent's options
            locationComponentOptions =
                LocationComponentOptions.builder(requireContext()).trackingGesturesManagement(true)
                    .accuracyColor(ContextCompat.getColor(requireContext(), R.color.status_bar))
                    .accuracyAlpha(.4f).build()

            // Get an instance of the LocationComponent and then adjust its settings
            locationComponent = myMapboxMap!!.locationComponent

            // Activate the LocationComponent with options
            locationComponent!!.activateLocationComponent(
                LocationComponentActivationOptions.builder(
                    requireContext(), mapStyle!!
                ).locationComponentOptions(locationComponentOptions).build()
            )
            // Enabling happens after activation with the style and options.
            locationComponent!!.isLocationComponentEnabled = true
        }
    }

    /**
     * Set up the SymbolManager and add a symbol that will be used as the map marker icon
     */
    internal fun addDestinationIconSymbolLayer() {
        // Registers the marker bitmap under "iconRed" in the style, then builds one non-draggable
        // symbol at the selected coordinate.
        val resources = resources
        val icon = BitmapFactory.decodeResource(resources, R.drawable.red_marker)
        mapStyle!!.addImage("iconRed", icon)
        // The previous manager is destroyed first, so repeated calls on each STARTED leave one
        // manager and one marker.
        symbolManager?.onDestroy()
        symbolManager = if (mapView != null) {
            SymbolManager(mapView!!, myMapboxMap!!, mapStyle!!)
        } else {
            null
        }
        symbolManager!!.iconAllowOverlap = true
        symbolManager!!.textAllowOverlap = true
        // Create makes a symbol for every entry in the list.
        options.clear()
        options.add(SymbolOptions().withLatLng(LatLng(selectedLat, selectedLong))
            .withIconImage("iconRed")
            .withIconSize(1.0f)
            .withDraggable(false)
        )

        symbols = symbolManager!!.create(options)
    }

    /**
     * Stores the map and loads the streets style; all route setup waits for that style.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        myMapboxMap = mapboxMap
        mapboxMap.setStyle(Style.MAPBOX_STREETS){ style ->
            mapStyle = style

            viewLifecycleOwner.lifecycleScope.launch {
                // The block runs again each time the view returns to STARTED, so the origin is
                // re-read from the view model and the setup below repeats on every start, except
                // sources and layers, which are added once.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The location is read again on each STARTED, so a location that becomes known
                    // later still produces a route on the next start.
                    origin = if (navigationViewModel.getLocation != null) Point.fromLngLat(
                        navigationViewModel.getLocation?.longitude!!,
                        navigationViewModel.getLocation?.latitude!!
                    ) else null

                    // Point.fromLngLat takes longitude first.
                    destination = Point.fromLngLat(selectedLong, selectedLat)

                    if (origin != null) {
                        // Checking for the route source keeps repeated starts from adding the
                        // sources and layers a second time.
                        if (style.getSource(ROUTE_SOURCE_ID) == null) {
                            initSource(style)
                            initLayers(style)
                        }
                        // getRoute returns at once and draws later, so the location puck and
                        // marker are set up before the route arrives.
                        getRoute(mapboxMap, origin!!, destination!!)
                        enableLocationComponent()
                        addDestinationIconSymbolLayer()
                    }

                }
            }
        }
    }


}
