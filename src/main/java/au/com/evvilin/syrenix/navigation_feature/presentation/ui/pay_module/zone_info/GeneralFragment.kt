/*
 * Fills the zone info tab from the zones view model it shares with the activity: the carpark
 * image, the operator's name and e-mail, and the operator's number in international form once a
 * country from the hosting activity's list matches the last selected country. The call button
 * checks the CALL_PHONE permission first. If it is granted, the call starts at once; if a
 * rationale is due, a dialog points the user to the app settings; otherwise the launcher set up in
 * onViewCreated asks and dials on grant. The e-mail button opens a plain-text chooser that carries
 * app and device details. One lazily created PhoneNumberUtil serves both the display path and the
 * dialling path.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.databinding.FragmentGeneralBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import coil.load
import coil.transform.CircleCropTransformation
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import timber.log.Timber

/**
 * General zone info tab: carpark image, operator name, e-mail and phone
 * from `zone.organisation`, with call and e-mail actions.
 */
@AndroidEntryPoint
class GeneralFragment : Hilt_GeneralFragment() {

  private var _binding: FragmentGeneralBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
   * NullPointerException because of the non-null assertion.
   */
  private val binding get() = _binding!!

  /**
   * Scoped to the activity, so the selected zone set by other screens of the same activity is the
   * one read here.
   */
  private val zonesViewModel: ZonesViewModel by activityViewModels()

  /**
   * Stays null unless a country name matches in initData, in which case parsing gets no default
   * region.
   */
  private var selectedCountry: Country? = null
  private var util: PhoneNumberUtil? = null
  private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    _binding = FragmentGeneralBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The callback dials only when the CALL_PHONE entry comes back true; a denial does nothing and
    // shows no message.
    permissionLauncher = registerForActivityResult(
      ActivityResultContracts.RequestMultiplePermissions()
    ) { perms ->
      if (perms[Manifest.permission.CALL_PHONE] == true) makeCall()
    }

    initData()
    onClicks()
  }

  private fun initData() {
    // Carpark image, falling back to the app logo
    binding.generalFragmentLogo.load(
      zonesViewModel.getSelectedZoneResponse?.zone?.carparkImage ?: R.drawable.ab_icon_logo
    ) {
      crossfade(true)
      placeholder(R.drawable.ab_icon_logo)
      transformations(CircleCropTransformation())
    }

    binding.rowGeneralOperator.text =
      zonesViewModel.getSelectedZoneResponse?.zone?.organisation?.name
    binding.rowGeneralEmail.text =
      zonesViewModel.getSelectedZoneResponse?.zone?.organisation?.email

    (activity as? NavigationActivity)?.listOfCountries?.forEach { c ->
      if (c.countryName.equals(navigationViewModel.lastSelectedCountry, true)) {
        // The comparison ignores case, and the loop does not break, so several matching entries
        // leave the last one selected and reload the phone row once per match.
        selectedCountry = c
        loadPhoneDetails()
      }
    }
  }

  private fun onClicks() {
    binding.generalFragmentCall.setOnClickListener {
      // Three outcomes: call directly, explain via the settings dialog, or ask the system for the
      // permission.
      if (ContextCompat.checkSelfPermission(
          requireActivity(), Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        makeCall()
      } else if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
        Timber.e("goToProminentDisclosure")
        rationale()
      } else {
        permissionLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE))
      }
    }

    binding.generalFragmentEmail.setOnClickListener {
      makeEmail()
    }
  }

  private fun loadPhoneDetails() {
    val num = zonesViewModel.getSelectedZoneResponse?.zone?.organisation?.number
    Timber.e("number = $num")
    // Used only for logging; parse below derives the same uppercased region again, so "au" becomes
    // "AU".
    val isoCode: String = selectedCountry?.ISOCode?.uppercase() ?: ""
    Timber.e("ISO CODE = $isoCode")
    if (util == null) util = PhoneNumberUtil.createInstance(requireActivity().applicationContext)
    try {
      val phoneNumberUtil = util!!
      // With no region, or a null number, parse throws NumberParseException unless the number
      // carries its own leading +. The exception is caught below and leaves the phone row
      // unchanged.
      val phoneNumber = phoneNumberUtil.parse(num, selectedCountry?.ISOCode?.uppercase())
      if (phoneNumberUtil.isValidNumber(phoneNumber)) {
        binding.rowGeneralPhone.setText(
          phoneNumberUtil.format(
            phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
          )
        )
      } else {
        // An invalid number clears the row, while a parse failure keeps the row's previous text.
        binding.rowGeneralPhone.setText("")
      }
    } catch (e: NumberParseException) {
      e.printStackTrace()
    }
  }

  private fun makeCall() {
    try {
      // Reuses util from loadPhoneDetails, creating it here if no country matched.
      if (util == null) util = PhoneNumberUtil.createInstance(requireActivity().applicationContext)
      val phoneNumberUtil = util!!
      val phoneNumber = phoneNumberUtil.parse(
        zonesViewModel.getSelectedZoneResponse?.zone?.organisation?.number,
        selectedCountry?.ISOCode?.uppercase()
      )
      // An invalid or unparseable number ends here silently with no call and no feedback.
      if (phoneNumberUtil.isValidNumber(phoneNumber)) {
        val phoneIntent = Intent(Intent.ACTION_CALL)
        val formatted = phoneNumberUtil.format(
          phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
        )
        // trim strips only leading and trailing characters at or below a space. The inner spaces
        // of the international format, such as "+61 2 9876 5432", stay in the tel URI.
        phoneIntent.data = Uri.parse("tel:${formatted.trim { it <= ' ' }}")
        startActivity(phoneIntent)
      }
    } catch (e: NumberParseException) {
      e.printStackTrace()
    }
  }

  private fun rationale() {
    activity?.let { ctx ->
      MaterialDialog(ctx).show {
        title(text = "Permission Required")
        message(text = getString(R.string.phone_call_permission_required_message))
        positiveButton()
        // Opens this app's details page in system settings so the user can grant CALL_PHONE by
        // hand; this path never calls the permission launcher.
        positiveButton(R.string.grant) {
          startActivity(Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireActivity().packageName, null)
          ))
        }
        negativeButton(R.string.cancel_action) { }
      }
    }
  }

  private fun makeEmail() {
    val i = Intent(Intent.ACTION_SEND)

    // If the package lookup fails, these defaults remain and the body reads "null (0)".
    var versionName: String? = null
    var versionCode = 0
    try {
      versionName = requireActivity().applicationContext.packageManager
        .getPackageInfo(requireActivity().applicationContext.packageName, 0).versionName
      versionCode = requireActivity().applicationContext.packageManager
        .getPackageInfo(requireActivity().applicationContext.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }

    val osVersion = Build.VERSION.RELEASE
    val api = Build.VERSION.SDK_INT
    val manufacturer = Build.MANUFACTURER
    val device = Build.DEVICE

    val body = String.format(
      "Syrenix version : $versionName ($versionCode) OS version : $osVersion $api Device : $manufacturer $device"
    )

    i.type = "text/plain"
    i.putExtra(
      Intent.EXTRA_EMAIL,
      arrayOf(zonesViewModel.getSelectedZoneResponse?.zone?.organisation?.email.orEmpty())
    )
    i.putExtra(Intent.EXTRA_SUBJECT, "Contact Operator")
    i.putExtra(Intent.EXTRA_TEXT, body)
    try {
      // The chooser is started from the application context, which is why FLAG_ACTIVITY_NEW_TASK
      // is added. If no app can handle the chooser, the failure is swallowed.
      requireActivity().applicationContext.startActivity(
        Intent.createChooser(i, "Send mail...").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
    } catch (ex: ActivityNotFoundException) {
      // no email app
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the view hierarchy; any later access through binding throws.
    _binding = null
  }
}
