/*
 * Runs a settings screen whose switches and duration picker read from and write to the
 * activity-scoped MenuViewModel, while the auto-pay switch also goes through navigationViewModel.
 * onViewCreated sets things up in a fixed order: flow collectors, then initial values from
 * loadSettings, then click listeners. Four collectors tied to the view lifecycle keep the auto-pay
 * switch in step with profile and toggle events, and show error dialogs for permit-history and
 * toggle results. The binding exists only between onCreateView and onDestroyView, and a helper can
 * check and request the RECORD_AUDIO permission.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentSettingsBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Nullable backing field so the view can be released in onDestroyView; the non-null getter
     * below throws if used outside that window.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * activityViewModels gives the instance owned by the host activity, so values set here are the
     * ones other fragments of that activity see.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()
    /**
     * Request code passed to ActivityCompat.requestPermissions, used to tell this request's result
     * apart.
     */
    private val PERMISSION_ALL = 1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        // Collectors are started before loadSettings sets the first switch states, so a later
        // auto-pay event can overwrite the value loadSettings chose.
        observers()
        initData()
        onClicks()
    }

    private fun initData() {
        // The shortcut access row is made visible on every view creation, whatever its inflated
        // state.
        binding.settingsShortcutAccess.visibility = View.VISIBLE
        loadSettings()
    }

    override fun onResume() {
        super.onResume()
        Timber.e("-----------onResume()----------")
    }

    private fun loadSettings() {
        // These two switches are only ever set to checked here; when the flag is false the switch
        // keeps its inflated state.
        if (menuViewModel.autoLogin) {
            binding.settingsAutoLogin.isChecked = true
        }
        if (menuViewModel.rememberLastSession) {
            binding.settingsRememberLast.isChecked = true
        }

        Timber.d("NOTIFICATION is %s", menuViewModel.isNotification)
        binding.settingsNotificationSwitch.isChecked = menuViewModel.isNotification
        // The stored value is either the text "Off" or a number of minutes, e.g. "5" is shown as
        // "5 min(s)".
        binding.settingsNotificationTime.text = if (menuViewModel.notificationTime == "Off") "Off" else "${menuViewModel.notificationTime} min(s)"

        // A missing profile or customer makes the comparison false, so the auto-pay switch starts
        // unchecked.
        val areEqual = navigationViewModel.getProfile?.customer?.peeenabled == true
        when (areEqual) {
            true -> {binding.settingsSwitchAutoPay.isChecked = true}
            false -> {binding.settingsSwitchAutoPay.isChecked = false}
        }

    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_menuFragment)
        }

        binding.settingsAutoLogin.setOnClickListener {
            Timber.d("notifySwitch")
            // The click listener runs after the switch has toggled, so isChecked already holds the
            // new state.
            if (binding.settingsAutoLogin.isChecked) {
                Timber.d("autoLoginSwitch ON")
                menuViewModel.autoLogin = true
            } else {
                Timber.d("autoLoginSwitch OFF")
                menuViewModel.autoLogin = false
            }
        }

        binding.settingsRememberLast.setOnClickListener {
            Timber.d("notifySwitch")
            if (binding.settingsRememberLast.isChecked) {
                Timber.d("rememberSwitch ON")
                menuViewModel.rememberLastSession = true
            } else {
                Timber.d("rememberSwitch OFF")
                menuViewModel.rememberLastSession = false
            }
        }

        binding.settingsNotificationTime.setOnClickListener {
            // Each choice is kept as the text itself; "Off" works as the sentinel that
            // loadSettings and the label code check for.
            val items: MutableList<String> = ArrayList()
            items.add("Off")
            items.add("1")
            items.add("2")
            items.add("3")
            items.add("4")
            items.add("5")
            items.add("10")
            items.add("15")
            // Picking "10" stores "10" in the view model and sets the label to "10 min(s)";
            // picking "Off" stores and shows "Off".
            MaterialDialog(requireContext()).title(R.string.select_duration)
                .listItems(items = items) { _, _, text ->
                    menuViewModel.notificationTime = text.toString()
                    binding.settingsNotificationTime.text = if (text.toString() == "Off") "Off" else "$text min(s)"
                }.show()
        }

        binding.settingsNotificationSwitch.setOnClickListener {
            Timber.d("notifySwitch")
            if (binding.settingsNotificationSwitch.isChecked) {
                Timber.d("Notification ON")
                menuViewModel.isNotification = true
            } else {
                Timber.d("Notification OFF")
                menuViewModel.isNotification = false
            }
        }

        binding.settingsSwitchAutoPay.setOnClickListener {
            Timber.d("settingsAutoPay")
            // onTogglePeeEvent is called the same way in both branches; the chosen state reaches
            // navigationViewModel through setPEEE, and results come back on togglePeeFlow and
            // eventPeeeFlow.
            if (binding.settingsSwitchAutoPay.isChecked) {
                Timber.d("settingsSwitchAutoPay ON")
                menuViewModel.onTogglePeeEvent()
                navigationViewModel.setPEEE(true)
            } else {
                Timber.d("settingsSwitchAutoPay OFF")
                menuViewModel.onTogglePeeEvent()
                navigationViewModel.setPEEE(false)
            }
        }

        binding.ivAutoPayQuestion.setOnClickListener {
            showCustomMaterialDialog()
        }
    }

    private fun observers() {
        // repeatOnLifecycle restarts the collection each time the view reaches STARTED and cancels
        // it when it drops below, so binding access never outlives the view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is fully handled; only an ErrorDialog with a non-null body opens a
                // dialog, and GetPermitHistory is only logged.
                menuViewModel.getPermitHistoryFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.GetPermitHistory -> {
                            Timber.e("UiEvent.GetPermitHistory")
                        }
                        else -> { }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Limited to RESUMED so toggle results are handled only while the screen is in the
            // foreground; collectLatest cancels an unfinished handler when a newer event arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                menuViewModel.togglePeeFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let {
                                dialog(event.header, it)
                            }
                        }
                        is UiEvent.TogglePee -> {
                            Timber.e("UiEvent.TogglePee")
                        }
                        else -> { }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                navigationViewModel.eventProfileFlow.collectLatest {
                    profile -> Timber.e("eventProfileFlow = $profile")
                    // A profile without a customer is shown as auto-pay disabled.
                    if (profile.customer?.peeenabled == true) {
                        Timber.d("peeenabled check update true")
                        binding.settingsSwitchAutoPay.isChecked = true
                    } else {
                        Timber.d("peeenabled check update false")
                        binding.settingsSwitchAutoPay.isChecked = false
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                navigationViewModel.eventPeeeFlow.collectLatest {
                    PEEE -> Timber.e("eventPeeeFlow = $PEEE")
                    // Mirrors the value sent through setPEEE onto the switch, so the switch
                    // matches the last emitted state.
                    if (PEEE) {
                        Timber.d("peeenabled check update")
                        binding.settingsSwitchAutoPay.isChecked = true
                    } else {
                        Timber.d("peeenabled check update")
                        binding.settingsSwitchAutoPay.isChecked = false
                    }

                    // Replaces the customer on the profile from getProfile with a copy carrying
                    // the new flag and stores it through setProfile, so a later loadSettings reads
                    // the updated value; with no profile nothing is stored.
                    val profile = navigationViewModel.getProfile
                    profile?.customer = profile
                        ?.customer?.copy(peeenabled = PEEE)

                    if (profile != null) {
                        navigationViewModel.setProfile(profile)
                    }
                }
            }
        }
    }

    /**
     * Requests any dangerous permissions that have not yet been granted.
     * This method checks for the RECORD_AUDIO permission and requests it if necessary.
     */
    private fun requestPermissions() {
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
        )

        // Check if permissions are already granted.
        val permissionsGranted = hasPermissions(requireContext(), *permissions)

        // Request permissions if not granted.
        if (!permissionsGranted) {
            // Runs only when at least one listed permission is missing; the answer arrives through
            // the activity's permission result callback with PERMISSION_ALL.
            ActivityCompat.requestPermissions(requireActivity(), permissions, PERMISSION_ALL)
        }
    }

    /**
     * Helper method to check if permissions are granted.
     * @param context The context to check against; a null context counts as granted.
     * @param permissions The permissions to check.
     * @return true if all permissions are granted, false otherwise.
     */
    private fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        // With a null context the loop is skipped and the method falls through to true.
        context?.let {
            for (permission in permissions) {
                // Returns false at the first permission not granted, without checking the rest.
                if (ActivityCompat.checkSelfPermission(it, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Displays the custom dialog.
     */
    private fun showCustomMaterialDialog() {
        // Uses the activity's fragment manager, so the dialog is hosted by the activity rather
        // than by this fragment's child manager.
        CustomDialog.display(requireActivity().supportFragmentManager)
    }

    // The binding is only valid between onCreateView and onDestroyView.
    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding access after this throws, which is why every collector runs in
        // viewLifecycleOwner's scope.
        _binding = null
    }
}
