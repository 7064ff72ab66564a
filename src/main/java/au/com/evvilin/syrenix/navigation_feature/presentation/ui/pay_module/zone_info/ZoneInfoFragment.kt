/*
 * Shows one parking zone passed in through the fragment arguments: its id, snapshot image, logo,
 * street, free bays, operator contacts, and two foldable lists of rates and opening hours. From
 * there the user can pay, get map directions, phone the operator or email support. onViewCreated
 * first registers the permission launcher, then initData reads the "find_zone_response" parcel,
 * keeps it in findZoneResponse and in the activity-scoped ZonesViewModel, and fills the views.
 * onClicks then wires the listeners, and the payment, map, call and email ones all read
 * findZoneResponse. Views may only be touched between onCreateView and onDestroyView, while the
 * binding is set.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Child
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.presentation.custom.AdapterSectionRecycler
import au.com.evvilin.syrenix.databinding.FragmentNewZoneInfoBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.Adapters.Header
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.Adapters.HeaderAdapter

import coil.load
import coil.size.Scale

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.mapbox.mapboxsdk.Mapbox

import dagger.hilt.android.AndroidEntryPoint

import org.json.JSONObject

import timber.log.Timber

@AndroidEntryPoint
class ZoneInfoFragment : Hilt_ZoneInfoFragment() {
    /**
     * activityViewModels ties this instance to the host activity rather than to this fragment, so
     * the zone stored in it outlives this screen's view.
     */
    private val zonesViewModel: ZonesViewModel by activityViewModels()
    /**
     * Filled in initData. The click handlers read it, several through !!, so they assume initData
     * has already stored a non-null parcel.
     */
    var findZoneResponse: FindZoneResponse? = null
    /**
     * Assigned in onViewCreated, which runs before the fragment is started, as
     * registerForActivityResult requires. Launching it before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private var adapterRecycler: AdapterSectionRecycler? = null
    private var sectionAdapterRecycler: AdapterSectionRecycler? = null
    private var _binding: FragmentNewZoneInfoBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so every use
     * has to stay within the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNewZoneInfoBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nullable cast gives null when the fragment is detached, but it throws if the host is
        // some other activity type.
        val navigationActivity = activity as NavigationActivity?
        navigationActivity?.hideNavigation()
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                // Place the call once the phone permission has been granted
                if (permissions[Manifest.permission.CALL_PHONE] == true
                    && !findZoneResponse?.zone?.organisation?.number.isNullOrEmpty()
                ) {
                    // The number is read again here, when the result arrives, not when the request
                    // was made.
                    makeCall(findZoneResponse?.zone?.organisation?.number)
                }
            }
        initData()
        onClicks()
    }

    private fun initData() {
        // The !! throws if the argument is missing. The key is the same one this screen puts into
        // the bundles it sends on to the payment screens.
        findZoneResponse = arguments?.getParcelable<FindZoneResponse>("find_zone_response")!!
        // Because a default is given, this is null only when there are no arguments at all. A
        // missing key still reaches load as an empty string.
        val bitmapImage = arguments?.getString("bitmapImage", "")
        zonesViewModel.setSelectedZoneResponse(findZoneResponse)

        binding.reservationZoneListTitle.text = findZoneResponse?.zone?.zoneId
        if (bitmapImage != null) {
            binding.reservationZoneSnapShot.load(bitmapImage) {
                crossfade(true)
                placeholder(R.drawable.logo_syrenix)
                scale(Scale.FILL)
            }
        }

        // Uses the bundled logo when the zone has no car park image of its own. Both branches
        // scale with FIT, so the logo is never cropped.
        if (findZoneResponse?.zone?.carparkImage == null) {
            binding.zoneInfoCompanyLogo.load(R.drawable.ab_icon_logo) {
                crossfade(true)
                placeholder(R.drawable.ab_icon_logo)
                scale(Scale.FIT)
            }

        } else {
            binding.zoneInfoCompanyLogo.load(findZoneResponse?.zone?.carparkImage) {
                crossfade(true)
                placeholder(R.drawable.ab_icon_logo)
                scale(Scale.FIT)
            }
        }

        // toString() on a null streetName gives the text "null", whereas the organisation fields
        // below fall back to empty text.
        binding.zoneInfoZoneName.text = findZoneResponse?.zone?.streetName.toString()
        binding.zoneInfoZoneAddress.text = findZoneResponse?.zone?.streetName.toString()
        // The template prints whatever calculateAvailableBays returns, for example 12 gives "12
        // Available" and null gives "null Available".
        binding.zoneInfoBayAvailable.text = "${findZoneResponse?.calculateAvailableBays} Available"
        binding.zoneInfoCompanyName.text = findZoneResponse?.zone?.organisation?.name ?: ""
        binding.zoneInfoCompanyPhone.text = findZoneResponse?.zone?.organisation?.number ?: ""
        binding.zoneInfoEmail.text = findZoneResponse?.zone?.organisation?.domain ?: ""

        // A new list is made for each rate item, so every Header owns its own children and does
        // not share one list.
        var chil: ArrayList<Child>
        val recyclerViewDataList: ArrayList<Header> = ArrayList()

        // Each named rate item becomes one Header, and its blocks become (name, amount) children.
        // For example, items "Weekday" and "Weekend" with two blocks each give two headers of two
        // rows each. An item whose name is null is dropped along with its blocks. The !! calls
        // throw if the item list, or any item's block list, is null.
        findZoneResponse?.zone?.displayRate?.let { displayRate ->
            val displayRateItems = displayRate.displayRateItems!!
            if (displayRateItems.isNotEmpty()) {
                for (i in displayRateItems.indices) {
                    chil = ArrayList()
                    val displayRateBlocks = displayRateItems[i].displayRateBlocks!!
                    for (ii in displayRateBlocks.indices) {
                        Timber.e("CHILD = " + displayRateBlocks[ii].name)
                        chil.add(Child(displayRateBlocks[ii].name, displayRateBlocks[ii].amount))
                    }
                    Timber.e("HEADER = " + displayRateItems[i].name)
                    displayRateItems[i].name?.let { Header(it, chil) }?.let { recyclerViewDataList.add(it) }
                }
            }
        }

        val ratesRecyclerList = binding.ratesRecyclerList
        ratesRecyclerList.setHasFixedSize(true)
        ratesRecyclerList.adapter = sectionAdapterRecycler
        // Each list gets its own view pool, so views are not recycled between the rates and hours
        // lists.
        ratesRecyclerList.setRecycledViewPool(RecyclerView.RecycledViewPool())
        // This assignment replaces the one made two lines up, so HeaderAdapter over the built
        // headers is what gets displayed.
        ratesRecyclerList.adapter = HeaderAdapter(recyclerViewDataList)

        // Read back through the view model, which was given this same response earlier in the
        // method.
        val opening = zonesViewModel.getSelectedZoneResponse?.zone?.opening
        val recyclerViewDataList2: ArrayList<Header> = ArrayList()

        // Unlike the rates, the opening data yields at most one Header, holding every opening
        // block as a (name, details) row. If opening is null, the hours list gets no adapter and
        // shows nothing.
        if (opening != null) {
            val openingBlocks = opening.openingBlocks!!
            if (openingBlocks.isNotEmpty()) {
                val chil2: ArrayList<Child> = ArrayList()
                for (i in openingBlocks.indices) {
                    Timber.e("CHILD = " + openingBlocks[i].name)
                    chil2.add(Child(openingBlocks[i].name, openingBlocks[i].details))
                }
                Timber.e("HEADER = " + opening.name)
                opening.name?.let { Header(it, chil2) }?.let { recyclerViewDataList2.add(it) }
            }

            val hoursRecyclerList = binding.hoursRecyclerList
            hoursRecyclerList.setHasFixedSize(true)
            hoursRecyclerList.adapter = adapterRecycler
            hoursRecyclerList.setRecycledViewPool(RecyclerView.RecycledViewPool())
            hoursRecyclerList.adapter = HeaderAdapter(recyclerViewDataList2)
        }
    }

    fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.zoneInfoSelect.setOnClickListener {

            // This log line already needs zone and carParkType to be non-null, and it throws
            // before any branch below runs if either is null.
            Timber.e("findZoneResponse = ${findZoneResponse?.zone?.carParkType!!.id}")

            // The name is checked before the id. So a type named "METER" goes to the pay ticket
            // screen even if its id is 3. A type whose name is not "Meter" and whose id is not 3
            // goes to the pay on exit screen. Every branch sends the same parcel under the same
            // key.
            if (findZoneResponse!!.zone?.carParkType?.name.equals("Meter", ignoreCase = true)) {
                val bundle = Bundle()
                bundle.putParcelable("find_zone_response", findZoneResponse)
                findNavController().navigate(R.id.action_zoneInfoFragment_to_payTicketFragment, bundle)
            } else if (findZoneResponse!!.zone?.carParkType?.id == 3L) {
                val bundle = Bundle()
                bundle.putParcelable("find_zone_response", findZoneResponse)
                findNavController().navigate(R.id.action_zoneInfoFragment_to_payAccessFragment, bundle)
            } else {
                val bundle = Bundle()
                bundle.putParcelable("find_zone_response", findZoneResponse)
                findNavController().navigate(R.id.action_zoneInfoFragment_to_payOnExitFragment, bundle)
            }
        }

        binding.llDirections.setOnClickListener {
            // The chosen app is matched by the text of the picked item, so these labels must stay
            // the same as the strings compared below.
            val mapType = mutableListOf("Google Maps", "Waze")
            val dialog = MaterialDialog(requireActivity())
                .title(R.string.select_navigation_app)
            dialog.show {
                listItems(items = mapType) { _, _, item ->
                    if (item.toString().equals("Google Maps", ignoreCase = true)) {
                        // Both coordinates are forced non-null, so the zone must have a computed
                        // centre.
                        val lat = findZoneResponse?.calculateLocationCentre?.latitude!!
                        val  log = findZoneResponse?.calculateLocationCentre?.longitude!!
                        val  thisZoneName = findZoneResponse?.zone?.zoneId
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "http://maps.google.com/maps?q=" + "loc:" + lat + "," + log + "" + "(" + thisZoneName + ")"
                            )
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The Maps activity is targeted directly only when that package is
                        // installed. Otherwise the implicit VIEW intent goes to whatever app
                        // handles the URL.
                        if (dialog.context.isPackageInstalled("com.google.android.apps.maps")) {
                            intent.setClassName(
                                "com.google.android.apps.maps",
                                "com.google.android.maps.MapsActivity"
                            )
                            intent.setPackage("com.google.android.apps.maps")
                        }
                        dialog.context.startActivity(intent)
                        sendGoogleMapsEvents()
                    } else if (item.toString().equals("Waze", ignoreCase = true)) {
                        val lat = findZoneResponse?.calculateLocationCentre?.latitude!!
                        val  log = findZoneResponse?.calculateLocationCentre?.longitude!!
                        // %2C is the URL-encoded comma between latitude and longitude, for example
                        // ll=-33.86%2C151.2.
                        val uri = "https://waze.com/ul?ll=$lat%2C$log&navigate=yes"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        dialog.context.startActivity(intent)
                        sendWazeMapsEvents()
                    }
                }
            }
        }

        binding.clRates.setOnClickListener {
            // Tapping the rates header flips the list between VISIBLE and GONE. GONE also frees
            // the space the list took up.
            if (binding.ratesRecyclerList.visibility == View.VISIBLE) {
                binding.ratesRecyclerList.visibility = View.GONE
            } else {
                binding.ratesRecyclerList.visibility = View.VISIBLE
            }
        }

        binding.clHours.setOnClickListener {
            if (binding.hoursRecyclerList.visibility == View.VISIBLE) {
                binding.hoursRecyclerList.visibility = View.GONE
            } else {
                binding.hoursRecyclerList.visibility = View.VISIBLE
            }
        }

        binding.zoneInfoCompanyPhone.setOnClickListener {
            // With CALL_PHONE already granted, the call is placed only if a number exists.
            // Otherwise the permission path runs, and the launcher callback places the call once
            // permission is granted.
            if (ContextCompat.checkSelfPermission(
                    this.requireContext(),
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (!findZoneResponse?.zone?.organisation?.number.isNullOrEmpty()) {
                    makeCall(findZoneResponse?.zone?.organisation?.number)
                }
            } else {
                callPermissionRequest()
            }
        }

        binding.zoneInfoEmail.setOnClickListener {
            if (!findZoneResponse?.zone?.organisation?.domain.isNullOrEmpty()) {
                findZoneResponse?.zone?.organisation?.domain?.let { makeEmail(it) }
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package cannot be found, and that
     * exception is what turns into false.
     */
    internal fun Context.isPackageInstalled(targetPackage: String): Boolean {
        return try {
            this.packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The profile's email and id go in as strings, so a missing profile shows up as the text
     * "null". The properties are passed to sendToMixpanel under the event name "Maps", and then
     * the raw email, which may be null, goes to mixPanelIdentify.
     */
    internal fun sendGoogleMapsEvents() {

        val props = JSONObject()
        props.put("Email", navigationViewModel.getProfile?.customer?.email.toString())
        props.put("UserId", navigationViewModel.getProfile?.customer?.id.toString())
        props.put("MapUsed", "Google Maps")
        sendToMixpanel("Maps", props)

        mixPanelIdentify("Email", navigationViewModel.getProfile?.customer?.email)
    }

    /**
     * Same as sendGoogleMapsEvents, except that the MapUsed value is "Waze".
     */
    internal fun sendWazeMapsEvents() {

        val props = JSONObject()
        props.put("Email", navigationViewModel.getProfile?.customer?.email.toString())
        props.put("UserId", navigationViewModel.getProfile?.customer?.id.toString())
        props.put("MapUsed", "Waze")
        sendToMixpanel("Maps", props)

        mixPanelIdentify("Email", navigationViewModel.getProfile?.customer?.email)
    }

    /**
     * ACTION_CALL dials without any further confirmation and needs CALL_PHONE. Both callers check
     * the permission and a non-empty number before calling this.
     */
    private fun makeCall(num: String?) {
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$num")
        requireContext().startActivity(callIntent)
    }

    /**
     * The permission is checked again, so a grant made since the click does nothing here. When the
     * system advises a rationale, the activity's rationale() is shown in place of the system
     * prompt.
     */
    private fun callPermissionRequest() {
        Timber.e("=======callPermissionRequest=======")
        if (ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                val navigationActivity = activity as NavigationActivity?
                navigationActivity?.rationale()
            } else {
                permissionLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE))
            }
        }
    }

    /**
     * Builds a plain-text support email and opens it through a chooser. The recipient is the text
     * currently shown in zoneInfoEmail, which is set from the organisation domain in initData.
     */
    private fun makeEmail(peratorEmail: String) {

        var pInfo: PackageInfo? = null
        var version: String? = null
        var versionCodeNo = 0
        val intent = Intent(Intent.ACTION_SEND)
        var subj = ""

        try {
            // If the lookup fails, version stays null and the code stays 0, so the body reads
            // "Syrenix version : null (0)".
            pInfo = Mapbox.getApplicationContext().packageManager.getPackageInfo(
                Mapbox.getApplicationContext().packageName,
                0
            )
            version = pInfo!!.versionName
            versionCodeNo = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val osVersion = Build.VERSION.RELEASE
        val apiCode = Build.VERSION.SDK_INT
        val manufactorer = Build.MANUFACTURER
        val deviceModel = Build.DEVICE
        val customer = navigationViewModel.getProfile?.customer
        // Without a customer profile the body stays empty, and only the recipient and subject are
        // filled.
        if (customer != null) {
            // This gives, for example, "Syrenix version : 2.1 (40)\nOS version : 13 33\nDevice :
            // <maker> <device>", then blank lines, then the given and family name and the email.
            subj = String.format(
                "Syrenix version : $version ($versionCodeNo)\n" +
                        "OS version : $osVersion $apiCode\nDevice : $manufactorer $deviceModel\n \n \n \n \n \n"
                        + customer.givenName
            )
            subj += " " + customer.familyName
            subj += "\n" + customer.email
        }
        // text/plain lets the chooser offer any app that accepts shared text, not only mail apps.
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(binding.zoneInfoEmail.text.toString()))
        intent.putExtra(Intent.EXTRA_SUBJECT, "SyreNix Support")
        intent.putExtra(Intent.EXTRA_TEXT, subj)
        try {
            // The chooser is started from the Mapbox application context, not from an activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed. If no app can handle it, the
            // ActivityNotFoundException is swallowed and nothing is shown.
            Mapbox.getApplicationContext()
                .startActivity(
                    Intent.createChooser(intent, "Send mail...")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
        } catch (exception: ActivityNotFoundException) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree when the view is destroyed, and later reads
        // of binding throw.
        _binding = null
    }
}
