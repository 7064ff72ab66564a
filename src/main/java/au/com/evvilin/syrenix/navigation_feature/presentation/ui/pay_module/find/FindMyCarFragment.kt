/*
 * Shows a driving route on a Mapbox map from the device's last known location to a selected car
 * position passed as "lat"/"long" arguments, together with the total distance, the duration and a
 * list of turn-by-turn steps. onViewCreated reads the arguments, sets up the step list and starts
 * the asynchronous map load. onMapReady sets the style and then, each time the view reaches
 * STARTED, builds origin and destination, adds the route source and layer once, requests
 * directions, enables the location puck and places a red marker. The directions callback fills the
 * text views, replaces the step list, fits the camera and writes the route line into the route
 * source. myMapboxMap and mapStyle are set in onMapReady and dereferenced with !! by the later
 * steps, so those steps must not run before the map and style are ready.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.find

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
import au.com.evvilin.syrenix.databinding.FragmentFindMyCarBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants.BASE_API_URL
import com.mapbox.core.constants.Constants.PRECISION_6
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

@AndroidEntryPoint
class FindMyCarFragment : Hilt_FindMyCarFragment(), OnMapReadyCallback {

    /**
     * Looked up by id in onViewCreated; onStart through onStop forward lifecycle calls through
     * this nullable reference, while onCreate and onDestroy go through binding.mapView.
     */
    private var mapView: MapView? = null
    private var myMapboxMap: MapboxMap? = null
    private var mapStyle: Style? = null
    private var _binding: FragmentFindMyCarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the directions callback checks _binding
     * first because it can arrive after the view is gone.
     */
    private val binding get() = _binding!!
    private val ROUTE_LAYER_ID = "route-layer-id"
    /**
     * The route LineLayer reads from this source id, and the directions callback looks the source
     * up by the same id to set the decoded line.
     */
    private val ROUTE_SOURCE_ID = "route-source-id"
    private val ICON_LAYER_ID = "icon-layer-id"
    private val ICON_SOURCE_ID = "icon-source-id"
    private val RED_PIN_ICON_ID = "red-pin-icon-id"
    private lateinit var customRouteAdapter: CustomRouteAdapter
    private lateinit var client: MapboxDirections
    /**
     * Assigned in the directions callback before any read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentRoute: DirectionsRoute
    private var symbolManager: SymbolManager? = null
    private var symbols: List<Symbol> = ArrayList()
    private var locationComponent: LocationComponent? = null
    private var locationComponentOptions: LocationComponentOptions? = null
    private var origin: Point? = null
    private var destination: Point? = null
    /**
     * Reused buffer for symbol creation; cleared before each fill so it holds only the marker for
     * the selected location.
     */
    private var options: MutableList<SymbolOptions> = ArrayList()
    /**
     * Stay 0.0 until onViewCreated copies the navigation arguments in.
     */
    private var selectedLat: Double = 0.0
    private var selectedLong: Double = 0.0
    /**
     * Shared step buffer, cleared and refilled on each successful directions response.
     */
    private val mCustomRouteList: MutableList<CustomRoute> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentFindMyCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as NavigationActivity?)?.hideNavigation()

        // Bundle.getDouble returns 0.0 for a missing key, so the !! throws only when arguments
        // itself is null.
        selectedLat = arguments?.getDouble("lat")!!
        selectedLong = arguments?.getDouble("long")!!
        setupRecyclerView()
        mapView = view.findViewById(R.id.mapView)
        // The MapView must receive onCreate before getMapAsync; onMapReady is then invoked
        // asynchronously once the map exists.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        initData()
        onClicks()

    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener { findNavController().navigateUp() }
    }

    private fun initData() {
        Timber.e("mSyrenixRegion " + selectedLong + " ," + selectedLat)
        // Built only when both coordinates are non-null; here it is used for logging only.
        val currentLocation: Point? = navigationViewModel.getLocation?.longitude?.let {
            navigationViewModel.getLocation?.latitude?.let { it1 ->
                Point.fromLngLat(it,
                    it1
                )
            }
        }
        Timber.e("currentLocation " + currentLocation?.longitude() + " , " + currentLocation?.latitude())
        // Falls back to an empty title when the argument is absent.
        binding.toolbarFindMyCarTitle.text = arguments?.getString("toolbar_title", "")
    }

    private fun setupRecyclerView() {
        customRouteAdapter = CustomRouteAdapter()
        binding.findmycarRouteRecyclerList.setHasFixedSize(true)
        binding.findmycarRouteRecyclerList.adapter = customRouteAdapter
        binding.findmycarRouteRecyclerList.setRecycledViewPool(RecyclerView.RecycledViewPool())
        binding.findmycarRouteSwipe.setColorSchemeColors(
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent)
        )
        // The refresh gesture only stops the spinner; no data is reloaded.
        binding.findmycarRouteSwipe.setOnRefreshListener {
            binding.findmycarRouteSwipe.isRefreshing = false
        }

    }

    internal fun initSource(loadedMapStyle: Style) {
        // Starts empty; the directions callback fills it with the route line later.
        loadedMapStyle.addSource(GeoJsonSource(ROUTE_SOURCE_ID))
        // A null origin or destination would become the point 0,0, but onMapReady calls this only
        // after setting destination and checking that origin is non-null.
        val iconSource = GeoJsonSource(
            ICON_SOURCE_ID, FeatureCollection.fromFeatures(
                arrayOf(
                    Feature.fromGeometry(
                        Point.fromLngLat(
                            origin?.longitude() ?: 0.0,
                            origin?.latitude() ?: 0.0
                        )
                    ),
                    Feature.fromGeometry(
                        Point.fromLngLat(
                            destination?.longitude() ?: 0.0,
                            destination?.latitude() ?: 0.0
                        )
                    )
                )
            )
        )

        loadedMapStyle.addSource(iconSource)
    }

    /**
     * The layer reads from ROUTE_SOURCE_ID, so initSource must have added that source first.
     */
    internal fun initLayers(loadedMapStyle: Style) {
// Add the LineLayer to the map. This layer will display the directions route.
        val routeLayer = LineLayer(ROUTE_LAYER_ID, ROUTE_SOURCE_ID)
        routeLayer.setProperties(
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
            PropertyFactory.lineWidth(5f),
            PropertyFactory.lineColor(resources.getColor(R.color.status_bar))
        )
        loadedMapStyle.addLayer(routeLayer)
    }

    internal fun getRoute(mapboxMap: MapboxMap?, origin: Point, destination: Point) {
        // A new client is built for each request; OVERVIEW_FULL gives the complete geometry drawn
        // on the map and steps(true) is needed for the step list built below.
        client = MapboxDirections.builder()
            .origin(origin)
            .destination(destination)
            .overview(DirectionsCriteria.OVERVIEW_FULL)
            .profile(DirectionsCriteria.PROFILE_DRIVING_TRAFFIC)
            .accessToken(getString(R.string.mapbox_access_token))
            .steps(true)
            .baseUrl(BuildConfig.baseUrl(BASE_API_URL))
            .build()
        // The request runs asynchronously and the results are applied inside this callback.
        client.enqueueCall(object : Callback<DirectionsResponse> {
            override fun onResponse(
                call: Call<DirectionsResponse>,
                response: Response<DirectionsResponse>
            ) {
                Timber.d("Response code: " + response.code())
                if (_binding == null) return
                // A missing body shows a dialog, while an empty routes list is only logged; either
                // way the views keep their previous values.
                if (response.body() == null) {
                    dialog("Info", "No routes found")
                    Timber.e("No routes found, make sure you set the right user and access token.")
                    return
                } else if (response.body()!!.routes().isEmpty()) {

                    Timber.e("No routes found")
                    return
                }
                // Only the first route returned is used.
                currentRoute = response.body()!!.routes()[0]
                Timber.e("distance = " + currentRoute.distance())
                Timber.e("duration = " + currentRoute.duration())

                // Distance is in metres; for example 12345.0 becomes "12.35 KM".
                binding.findmycarRouteDistance.text =
                    String.format("%.2f", currentRoute.distance().div(1000)) + " KM"

                // Duration is in seconds and is truncated first; for example 754.6 gives 754, so
                // 12 minutes and 34 seconds, and the view shows "12 Min(s)".
                val seconds = currentRoute.duration().toInt() % 60
                val minutes = currentRoute.duration().toInt() / 60
                Timber.e("TIME DURATION = $minutes:${minutes % 60}:$seconds")
                binding.findmycarRouteDuration.text = "$minutes Min(s)"

                // Only the first leg is read; the !! throws when legs or steps are null.
                val steps_lengths: IntRange = currentRoute.legs()?.get(0)?.steps()?.indices!!
                mCustomRouteList.clear()
                for (i in steps_lengths) {
                    Timber.e("CONTINUE IN = " + currentRoute.legs()!![0].steps()?.get(i)!!.distance())
                    // The maneuver type must be non-null because of the !!.
                    val type = Utils.replaceSpace(
                        currentRoute.legs()!![0].steps()?.get(i)?.maneuver()?.type()!!
                    )
                    // When a maneuver has no modifier, the safe call yields null and toString
                    // turns it into the text "null".
                    val modifier = currentRoute.legs()!![0].steps()?.get(i)?.maneuver()?.modifier()
                        ?.let { Utils.replaceSpace(it) }.toString()
                    Timber.e("direction_" + type + "_" + modifier)
                    // Step distance is converted from metres to kilometres
                    val customRoute =
                        CustomRoute(
                            currentRoute.legs()!![0].steps()?.get(i)!!.distance().div(1000),
                            currentRoute.legs()!![0].steps()!![i].duration(),
                            currentRoute.legs()!![0].steps()!![i].maneuver().instruction()!!,
                            type,
                            modifier,
                            currentRoute.legs()!![0].steps()!![i].maneuver().location()
                        )
                    // The list is cleared before the steps of each response are collected.
                    mCustomRouteList.add(customRoute)
                }
                // toList hands over a snapshot, so clearing mCustomRouteList on a later response
                // does not change the list already submitted.
                customRouteAdapter.submitList(mCustomRouteList.toList())
                moveToMyCurrentLocation(mCustomRouteList)

                // getStyle runs the block once the style is loaded; the polyline is decoded with
                // PRECISION_6, which must match the encoding of the returned geometry.
                mapboxMap?.getStyle { style ->
                    val source = style.getSourceAs<GeoJsonSource>(ROUTE_SOURCE_ID)
                    source?.setGeoJson(
                        LineString.fromPolyline(
                            currentRoute.geometry()!!, PRECISION_6
                        )
                    )
                }
            }

            // Failures are only logged; the screen keeps whatever it showed before.
            override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                Timber.e("onFailure" + t.message)
            }
        })
    }

    /**
     * Eases the camera to fit the current location, the car and every route step.
     *
     */
    private fun moveToMyCurrentLocation(mCustomRouteList: List<CustomRoute>) {
        // Collects every point the camera must show: the current location when known, the car, and
        // each step's maneuver point.
        val listLatLng: MutableList<LatLng> = java.util.ArrayList()
        val currentLocation: LatLng? = navigationViewModel.getLocation?.let {
            LatLng(it.latitude, it.longitude)
        }
        if (currentLocation != null) {
            listLatLng.add(currentLocation)
        }

        // The car position is always included.
        listLatLng.add(LatLng(selectedLat, selectedLong))
        for (i in mCustomRouteList.indices) {
            listLatLng.add(
                LatLng(
                    mCustomRouteList[i].point.latitude(),
                    mCustomRouteList[i].point.longitude()
                )
            )

        }

        // The bounds builder needs at least two points; the car is always one, so the other comes
        // from the current location or the steps.
        val latLngBounds = LatLngBounds.Builder()
            .includes(listLatLng)
            .build()

        // Padding is left, top, right, bottom in pixels, with extra room at the bottom; the 1 ms
        // duration makes the move almost instant.
        myMapboxMap!!.easeCamera(
            CameraUpdateFactory.newLatLngBounds(
                latLngBounds,
                50,
                50,
                50,
                130
            ),
            1
        )
    }

    /**
     * Initialize the Maps SDK's LocationComponent
     *
     */
    @SuppressLint("MissingPermission")
    internal fun enableLocationComponent() {
        Timber.d("========enableLocationComponent========")
        // Only activate the component when location permissions are granted

        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {

            locationComponentOptions =
                LocationComponentOptions.builder(requireContext())
                    .trackingGesturesManagement(true)
                    .accuracyColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.status_bar
                        )
                    )
                    .accuracyAlpha(0.4f)
                    .build()
            // Get an instance of the component
            locationComponent = myMapboxMap!!.locationComponent
            // Activation needs the loaded style, so this must run after onMapReady has set
            // mapStyle.
            locationComponent!!.activateLocationComponent(
                LocationComponentActivationOptions.builder(
                    requireContext(),
                    mapStyle!!
                )
                    .locationComponentOptions(locationComponentOptions).build()
            )
            // Enabling is done only after activation has completed.
            locationComponent!!.isLocationComponentEnabled = true
        }
    }

    /**
     * Add a red marker symbol at the selected location
     *
     */
    internal fun addDestinationIconSymbolLayer() {
        // The bitmap is registered in the style as "iconRed", which the SymbolOptions below refer
        // to by name.
        val bmpBatteryRed = BitmapFactory.decodeResource(resources, R.drawable.red_marker)
        mapStyle!!.addImage("iconRed", bmpBatteryRed)

        // The block in onMapReady runs again on every return to STARTED, so the previous manager
        // is destroyed to avoid stacking duplicate markers.
        symbolManager?.onDestroy()
        // mapView is assigned in onViewCreated before getMapAsync, so it is set by the time this
        // runs.
        symbolManager = mapView?.let { SymbolManager(it, myMapboxMap!!, mapStyle!!) }
        // Overlap is allowed so the marker stays visible even where it collides with other symbols
        // or labels.
        symbolManager!!.iconAllowOverlap = true
        symbolManager!!.textAllowOverlap = true
        options.clear()
        options.add(
            SymbolOptions()
                .withLatLng(LatLng(selectedLat, selectedLong))
                .withIconImage("iconRed")
                .withIconSize(1.0f)
                .withDraggable(false)
        )
        // options is cleared first, so each call creates a symbol for the selected location only.
        symbols = symbolManager!!.create(options)
    }

    override fun onStart() {
        super.onStart()
        // MapView needs every lifecycle event forwarded to manage its rendering and resources.
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // On the way down the map is paused before the fragment's own onPause.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The symbol manager is released before the map view it draws on, and the binding is
        // cleared last, after super.onDestroyView.
        symbolManager?.onDestroy()
        symbolManager = null
        binding.mapView.onDestroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        myMapboxMap = mapboxMap

        // The lambda runs only once the style has loaded, and it keeps that style for later calls.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
            mapStyle = style
            // repeatOnLifecycle reruns the block each time the view reaches STARTED, so coming
            // back to the screen requests the route again with a fresh origin.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // origin is rebuilt on every run and stays null while no location is known.
                    origin = navigationViewModel.getLocation?.longitude?.let {
                        navigationViewModel.getLocation?.latitude?.let { it1 ->
                            Point.fromLngLat(
                                it,
                                it1
                            )
                        }
                    }
                    destination =
                        Point.fromLngLat(selectedLong, selectedLat)
                    // With no known origin, no route is requested and no marker or location puck
                    // is added.
                    if (origin != null) {
                        // The source check keeps reruns from adding a second source and layer with
                        // the same ids.
                        if (style.getSource(ROUTE_SOURCE_ID) == null) {
                            initSource(style)
                            // Add the route line layer
                            initLayers(style)
                        }
                        // Show the route between origin and destination
                        getRoute(mapboxMap, origin!!, destination!!)
                        // Add user location and show marker based on latitude and longitude
                        enableLocationComponent()
                        addDestinationIconSymbolLayer()
                    }
                }
            }
        }
    }
}
