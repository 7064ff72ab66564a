/*
 * Shows a full-screen dialog where the user can switch the customer's peeenabled flag on or off,
 * and can read either an explanatory text or a terms page in a web view. The enable and disable
 * buttons send a toggle event to the activity-scoped MenuViewModel and pass the chosen value to
 * the shared NavigationViewModel through setPEEE. Three coroutines run only while the view is
 * resumed: one logs toggle results, one reacts to profile updates and one reacts to peee updates.
 * Each update shows exactly one of the enable and disable buttons. The peee collector also writes
 * the new value back into the stored profile.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.databinding.CustomDialogBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomDialog : DialogFragment() {
    private var _binding: CustomDialogBinding? = null
    /**
     * This non-null accessor is valid only after onCreateView has set the binding; reading it
     * before then throws.
     */
    private val binding get() = _binding!!

    /**
     * Both view models are scoped to the host activity, so values set here are shared with the
     * activity's other fragments.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()
    val navigationViewModel: NavigationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it has to be in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.App_MaterialAlertDialog_FullScreen
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The window exists by onStart, so it is sized here; MATCH_PARENT on both axes makes
            // it fill the screen.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CustomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            btnWhatIsSyrenix.setOnClickListener {
                // The two info buttons swap visibility, so only the explanation text or the terms
                // web view shows at a time.
                tvWhatIsSyrenixExitExpress.visibility = View.VISIBLE
                wvViewTermsLink.visibility = View.GONE
            }
            btnViewTerms.setOnClickListener {
                tvWhatIsSyrenixExitExpress.visibility = View.GONE
                wvViewTermsLink.visibility = View.VISIBLE
                // The terms page is loaded again on every press, not only the first.
                wvViewTermsLink.loadUrl(resources.getString(R.string.terms_url))
            }

            btnEnable.setOnClickListener {
                // Both buttons send the same toggle event; only the boolean passed to setPEEE sets
                // the direction.
                menuViewModel.onTogglePeeEvent()
                navigationViewModel.setPEEE(true)
            }

            btnDisable.setOnClickListener {
                menuViewModel.onTogglePeeEvent()
                navigationViewModel.setPEEE(false)
            }

            btnCancel.setOnClickListener {
                dismiss()
            }

            icCustomDialogX.setOnClickListener {
                dismiss()
            }
        }
        // The first button state comes from the cached profile; a null profile or customer counts
        // as not enabled, so Enable is shown.
        val isPEE = navigationViewModel.getProfile?.customer != null &&
                navigationViewModel.getProfile?.customer?.peeenabled == true

        if (isPEE) {
            Timber.d("peeenabled check update")
            binding.btnEnable.visibility = View.GONE
            binding.btnDisable.visibility = View.VISIBLE
        } else {
            Timber.d("peeenabled check update")
            binding.btnEnable.visibility = View.VISIBLE
            binding.btnDisable.visibility = View.GONE
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this collection when the view leaves RESUMED and starts it
            // again when the view comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // observe and collect states
                menuViewModel.togglePeeFlow.collectLatest { event ->
                    if (event is UiEvent.ErrorDialog) {
                        // The toggle result is only logged; the button state is changed by the two
                        // collectors below.
                        Timber.e("Error = $event.errorString")
                    } else if (event is UiEvent.TogglePee) {
                        Timber.e("UiEvent.TogglePee")
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // observe and collect states
                navigationViewModel.eventProfileFlow.collectLatest { profile ->
                    Timber.e("eventProfileFlow = $profile")
                    // A null customer or a false flag both show Enable.
                    if (profile.customer?.peeenabled == true) {
                        binding.btnEnable.visibility = View.GONE
                        binding.btnDisable.visibility = View.VISIBLE
                    } else {
                        binding.btnEnable.visibility = View.VISIBLE
                        binding.btnDisable.visibility = View.GONE
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // observe and collect states
                navigationViewModel.eventPeeeFlow.collectLatest { peeeState ->
                    Timber.e("eventPeeeFlow = $peeeState")
                    // Any value other than true shows Enable, so false and null are handled the
                    // same way.
                    if (peeeState == true) {
                        binding.btnEnable.visibility = View.GONE
                        binding.btnDisable.visibility = View.VISIBLE
                    } else {
                        binding.btnEnable.visibility = View.VISIBLE
                        binding.btnDisable.visibility = View.GONE
                    }
                    // Note: update getProfile customer with the new peeenabled state
                    navigationViewModel.getProfile?.apply {
                        // The customer is replaced by a copy that carries the new flag; if the
                        // customer is null, it stays null.
                        customer = customer?.copy(
                            peeenabled = peeeState
                        )
                    }
                    // Note: need to update profile peeenabled
                    navigationViewModel.getProfile?.let {
                        // The edited profile is passed to setProfile, so later readers of the
                        // profile see the new flag.
                        navigationViewModel.setProfile(it)
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "custom_dialog"

        fun display(fragmentManager: FragmentManager?): CustomDialog {
            val customDialog = CustomDialog()
            // The fragment manager is forced to be non-null, so passing null throws a
            // NullPointerException; the instance is returned so the caller can hold on to it.
            customDialog.show(fragmentManager!!, TAG)
            return customDialog
        }
    }
}
