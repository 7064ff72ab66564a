package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.map

import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.ZoneType
import coil.load
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions

/*
 * What the two map tabs (MapZoneFragment for paying, MapReservationFragment for booking) share:
 * the pins on the map, the filter and search rules of the list tabs, and the zone pop-up's texts.
 */

/** The zone's centre on the map, or null when it has none. */
internal val FindZoneResponse.latLng: LatLng?
    get() = calculateLocationCentre?.let { c -> c.latitude?.let { lat -> c.longitude?.let { LatLng(lat, it) } } }

/**
 * Occupied share of the zone's bays in percent, as the list tabs' filter computes it. Car park
 * type 1 gets 200, the mark for unknown occupancy, and so does a zone with no bays and none free.
 */
internal fun FindZoneResponse.occupancy(): Float {
    if (zone?.carParkType?.id == 1L) return 200f
    val bays = zone?.numberOfBays?.toFloat() ?: 0f
    return ((bays - (zone?.availableSpaces?.toFloat() ?: 0f)) / bays * 100).takeUnless { it.isNaN() } ?: 200f
}

/**
 * The switches of a filter panel, with the list tabs' rule: payment type (Meter is car park type
 * 1, pay on exit every other; both keep all, neither none), street type (neither keeps only zones
 * that are neither) and occupancy band (unknown >= 200, busy above 85 up to 100, almost 75 up to
 * 85, quiet below 75).
 */
internal class ZoneFilter(
    private val meter: Boolean, private val payOnExit: Boolean,
    private val onStreet: Boolean, private val offStreet: Boolean,
    private val quiet: Boolean, private val almost: Boolean,
    private val busy: Boolean, private val unknown: Boolean
) {
    fun matches(response: FindZoneResponse): Boolean {
        val isMeter = response.zone?.carParkType?.id == 1L
        val payment = (meter && payOnExit) || (meter && isMeter) || (payOnExit && !isMeter)
        val type = response.zone?.zoneType
        val street = when {
            onStreet && offStreet -> type == ZoneType.ONSTREET || type == ZoneType.OFFSTREET
            onStreet -> type == ZoneType.ONSTREET
            offStreet -> type == ZoneType.OFFSTREET
            else -> type != ZoneType.ONSTREET && type != ZoneType.OFFSTREET
        }
        val p = response.occupancy()
        val band = (unknown && p >= 200f) || (busy && p > 85f && p <= 100f) ||
            (almost && p >= 75f && p <= 85f) || (quiet && p < 75f)
        return payment && street && band
    }
}

/** The zones whose id, street name or zone reference contain text, ignoring case. */
internal fun List<FindZoneResponse>.searchZones(text: String): List<FindZoneResponse> = filter { r ->
    listOf(r.zone?.zoneId, r.zone?.streetName, r.zone?.zoneReference).any { it?.contains(text, true) == true }
}

/**
 * The static map picture of the zone that the zone info screens show (bitmapImage): full screen
 * width, 30% of its height, as the list tab builds it. A zone without a centre has none ("").
 */
internal fun Fragment.staticMapUrl(response: FindZoneResponse): String {
    val centre = response.latLng ?: return ""
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
    return MapboxStaticMap.builder()
        .accessToken(getString(R.string.mapbox_access_token))
        .styleId("streets-v11")
        .cameraPoint(Point.fromLngLat(centre.longitude, centre.latitude))
        .cameraZoom(17.5)
        .width(metrics.widthPixels)
        .height((metrics.heightPixels * 0.30).toInt())
        .retina(true)
        .build()
        .url().toString()
}

/**
 * Fills the zone pop-up: zone id, street, zone reference, car park type, the car park picture
 * (or the default one) and the bay counts, "-" where unknown.
 */
internal fun showZonePopUp(
    response: FindZoneResponse, available: Int?,
    zoneRef: TextView, streetName: TextView, address: TextView, parkingType: TextView,
    image: ImageView, noOfBays: TextView, noOfBaysAvailable: TextView
) {
    val zone = response.zone
    zoneRef.text = zone?.zoneId.orEmpty()
    streetName.text = zone?.streetName.orEmpty()
    address.text = if (zone?.zoneReference.isNullOrEmpty()) "" else "Zone Ref: ${zone?.zoneReference}"
    parkingType.text = zone?.carParkType?.name.orEmpty()
    if (zone?.carparkImage.isNullOrEmpty()) image.setImageResource(R.drawable.ic_default)
    else image.load(zone?.carparkImage) { placeholder(R.drawable.ic_default) }
    noOfBays.text = zone?.numberOfBays?.toString() ?: "-"
    noOfBaysAvailable.text = available?.toString() ?: "-"
}

/**
 * The pins of a map tab: one per zone with a known centre, the camera fitted to them, and the
 * zone behind a pin. Zones handed over before the style has loaded are drawn once it has. The
 * lifecycle of the view holding the map is passed on to the map view and the pins.
 */
internal class ZoneMapSymbols(
    private val mapView: MapView,
    lifecycle: Lifecycle,
    savedInstanceState: Bundle?,
    private val onZoneTapped: (FindZoneResponse) -> Unit
) {
    private var mapboxMap: MapboxMap? = null
    private var symbolManager: SymbolManager? = null
    private var pending: List<FindZoneResponse>? = null
    private val zonesBySymbol = mutableMapOf<Long, FindZoneResponse>()

    /** The zones drawn last. */
    var shown: List<FindZoneResponse> = emptyList()
        private set

    init {
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync { map ->
            mapboxMap = map
            map.setStyle(Style.MAPBOX_STREETS) { style ->
                val pin = AppCompatResources.getDrawable(mapView.context, R.drawable.ic_pin_g)!!.toBitmap()
                style.addImage(ICON_ZONE, pin)
                symbolManager = SymbolManager(mapView, map, style).apply {
                    iconAllowOverlap = true
                    textAllowOverlap = true
                    addClickListener(::onSymbolClick)
                }
                pending?.let { show(it) }
                pending = null
            }
        }
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> {
                    symbolManager?.onDestroy()
                    symbolManager = null
                    mapView.onDestroy()
                }
                else -> Unit
            }
        })
    }

    /** Draws these zones in place of the earlier pins and fits the camera to them. */
    fun show(zones: List<FindZoneResponse>) {
        val manager = symbolManager ?: run { pending = zones; return }
        val placed = zones.filter { it.latLng != null }
        manager.deleteAll()
        zonesBySymbol.clear()
        val symbols = manager.create(placed.map {
            SymbolOptions().withLatLng(it.latLng).withIconImage(ICON_ZONE).withIconSize(1.0f).withDraggable(false)
        })
        symbols.zip(placed).forEach { (symbol, zone) -> zonesBySymbol[symbol.id] = zone }
        shown = zones
        moveTo(placed.mapNotNull { it.latLng })
    }

    /** The zone behind a pin, or null for a pin that is no longer shown. */
    fun zoneOf(symbol: Symbol): FindZoneResponse? = zonesBySymbol[symbol.id]

    /** A tapped pin opens its zone's pop-up. */
    fun onSymbolClick(symbol: Symbol): Boolean = zoneOf(symbol)?.let { onZoneTapped(it); true } ?: false

    /**
     * Eases the camera to hold these points; a single point gets a small box (about 500 m)
     * around it. No points leaves the camera where it is.
     */
    fun moveTo(points: List<LatLng>) {
        val map = mapboxMap ?: return
        if (points.isEmpty()) return
        val box = if (points.size > 1) points else points.first().let {
            listOf(LatLng(it.latitude - BOX, it.longitude - BOX), LatLng(it.latitude + BOX, it.longitude + BOX))
        }
        map.easeCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.Builder().includes(box).build(), 50, 50, 50, 50), 1000)
    }

    private companion object {
        const val ICON_ZONE = "iconZone"
        const val BOX = 0.0045
    }
}
