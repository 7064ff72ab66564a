/*
 * Runs an account screen with two panels, switched by two buttons at the top: a three-page pager
 * of account tabs and a change-password form. onCreateView builds the view binding. onViewCreated
 * keeps the pager and the tab row in step, starts collecting the view model's change-password
 * events and wires every click. Submitting the form checks the old password against the one the
 * view model holds, then checks that the new and confirm fields match, then checks the network,
 * and only then sends a ChangePasswordRequest. A success event comes back through the collected
 * flow, where the new password is stored and the fields are cleared.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.ChangePasswordRequest
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.presentation.dialog
import au.com.evvilin.syrenix.databinding.FragmentAccountBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.UserDetailsFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment.PaymentDetailsFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.VehicleFragment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injection lets viewModels() below build a LoginViewModel whose dependencies Hilt provides.
 */
@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    /**
     * Created lazily on first access and scoped to this fragment. The same instance supplies the
     * stored password and email and the change-password flow used below.
     */
    internal val loginViewModel: LoginViewModel by viewModels()

    /**
     * Set only between onCreateView and onDestroyView. Outside that window the binding getter
     * throws, because it unwraps with !!.
     */
    private var _binding: FragmentAccountBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")

        // Uses the child fragment manager and the view's lifecycle, so the tab pages belong to
        // this fragment and are torn down with its view rather than with the fragment.
        binding.accountHolderViewpager.adapter = ViewStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Tabs are added in the same order as the adapter's positions 0, 1 and 2. Reordering one
        // list without the other would put a label over the wrong page.
        binding.accountHolderTabs.addTab(binding.accountHolderTabs.newTab().setText(resources.getText(R.string.user_details))).toString().uppercase()
        binding.accountHolderTabs.addTab(binding.accountHolderTabs.newTab().setText(resources.getText(R.string.manage_vehicles_caps)))
        binding.accountHolderTabs.addTab(binding.accountHolderTabs.newTab().setText(resources.getText(R.string.payment_details))).toString().uppercase()

        // Tab to pager direction: tapping tab 2 sets the pager's current item to 2.
        binding.accountHolderTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.accountHolderViewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // Pager to tab direction, keeping the highlighted tab in step when the page changes from
        // code.
        binding.accountHolderViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.accountHolderTabs.selectTab(binding.accountHolderTabs.getTabAt(position))
            }
        })

        // Swiping is turned off, so the page changes only through the tab listener above.
        binding.accountHolderViewpager.isUserInputEnabled = false

        observers()

        onClicks()
    }

    //---------------------------------------------------------
    private fun observers() {

        // Tied to the view lifecycle, so collection cannot outlive the binding.
        viewLifecycleOwner.lifecycleScope.launch {

            // Collection runs while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                loginViewModel.changePasswordFlow.collect { ui ->

                    when (ui) {

                        is UiEvent.ErrorDialog -> {

                            Timber.e("Error = $ui.errorString")

                            // When the event carries no body, no dialog is shown and only the log
                            // line records the error.
                            ui.body?.let {
                                dialog(
                                    ui.header,
                                    it
                                )
                            }

                        }

                        is UiEvent.ChangePassword -> {

                            Timber.e("UiEvent.ChangePassword")

                            Toast.makeText(
                                activity,
                                getString(R.string.successfully_changed_password),
                                Toast.LENGTH_LONG
                            ).show()

                            loginViewModel.savePassword(binding.accountHolderChangePasswordNew.text.toString())

                            binding.accountHolderChangePasswordOld.setText("")
                            binding.accountHolderChangePasswordNew.setText("")
                            binding.accountHolderChangePasswordConfirm.setText("")
                        }

                        else -> {

                        }

                    }

                }

            }

        }

    }

    //---------------------------------------------------------
    private fun onClicks() {

        binding.toolbarBack.setOnClickListener {
            // Goes back through an explicit navigation action to the menu screen rather than
            // popping the back stack.
            findNavController().navigate(R.id.action_accountFragment_to_menuFragment)
        }

        //---------------------------------------------------------
        // Buttons
        binding.accountHolderButtonAccount.setOnClickListener {
            // account() and password() swap which panel is visible and which top button looks
            // selected.
            account()
        }

        binding.accountHolderButtonPassword.setOnClickListener {
            password()
        }

        //---------------------------------------------------------
        // Change password
        binding.accountHolderChangePasswordOldShow.setOnClickListener {
            // Each show/hide pair toggles masking for one field. Only one icon of the pair is
            // visible at a time.
            showChangePassword()
        }

        binding.accountHolderChangePasswordOldHide.setOnClickListener {
            hideChangePassword()
        }

        binding.accountHolderChangePasswordNewShow.setOnClickListener {
            showPassword()
        }

        binding.accountHolderChangePasswordNewHide.setOnClickListener {
            hidePassword()
        }

        binding.accountHolderChangePasswordConfirmShow.setOnClickListener {
            showConfirmPassword()
        }

        binding.accountHolderChangePasswordConfirmHide.setOnClickListener {
            hideConfirmPassword()
        }

        //---------------------------------------------------------
        // Change Password Button
        binding.accountHolderChangePasswordButton.setOnClickListener {

            // Is current password valid
            if (!loginViewModel.password.equals(binding.accountHolderChangePasswordOld.text.toString())) {

                // The entered old password is checked locally against the view model's password
                // before any request is made. A mismatch stops the flow here.
                dialog(getString(R.string.change_password), getString(R.string.old_password_does_not_match_on_the_current_password))

            } else if (!binding.accountHolderChangePasswordNew.text.toString().equals(binding.accountHolderChangePasswordConfirm.text.toString(), false)) {

                dialog(getString(R.string.change_password), getString(R.string.confirm_password_does_not_match))

            } else {

                // Reached only when the old password matches and the new and confirm fields are
                // equal.
                changePasswordApi()

            }

        }

    }

    //---------------------------------------------------------
    private fun changePasswordApi() {

        // Check network is active
        if (Utils.isNetworkAvailable(requireContext())) {

            // Send the change password request
            loginViewModel.onChangePasswordEvent(
                ChangePasswordRequest (
                    loginViewModel.email,
                    binding.accountHolderChangePasswordOld.text.toString(),
                    binding.accountHolderChangePasswordNew.text.toString(),
                )
            )

        } else {

            // When offline, only this dialog is shown and no request is sent. The user has to
            // press the button again once connected.
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))

        }

    }

    //---------------------------------------------------------
    private class ViewStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Must equal the number of tabs added in onViewCreated.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {

            // Positions map to pages in tab order. The else branch covers position 2, which is the
            // only other value a count of 3 produces.
            return when (position) {
                0 -> {
                    UserDetailsFragment()
                }
                1 -> {
                    VehicleFragment()
                }
                else -> {
                    // A new fragment is made per call. FragmentStateAdapter keeps and restores
                    // each page's saved state itself.
                    PaymentDetailsFragment()
                }
            }

        }
    }

    //---------------------------------------------------------
    private fun account() {
        // Top tabs
        binding.accountHolderButtonAccount.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corner_top_light_blue2, null)
        // The selected button gets the light drawable and the other gets the dark one. password()
        // is the exact mirror of this method.
        binding.accountHolderButtonPassword.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corner_top_dark_blue2, null)

        // Show layout for selected button
        binding.accountHolderTabContainer.visibility = View.VISIBLE
        // Only one container is visible at a time. The hidden one's colour is still set below, so
        // the look is correct when it is shown again.
        binding.accountHolderPasswordContainer.visibility = View.GONE

        // Lower layout
        binding.accountHolderTabContainer.background = ResourcesCompat.getDrawable(resources, R.color.colorPrimary, null)
        // The visible panel uses colorPrimary and the hidden one colorPrimaryDark, the reverse of
        // password().
        binding.accountHolderPasswordContainer.background = ResourcesCompat.getDrawable(resources, R.color.colorPrimaryDark, null)
    }

    //---------------------------------------------------------
    private fun password() {
        // Top tabs
        binding.accountHolderButtonAccount.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corner_top_dark_blue2, null)
        // Mirror of account(): the password button now gets the light drawable.
        binding.accountHolderButtonPassword.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corner_top_light_blue2, null)

        // Show layout for selected button
        binding.accountHolderTabContainer.visibility = View.GONE
        // Shows the change-password form and hides the tab pager.
        binding.accountHolderPasswordContainer.visibility = View.VISIBLE

        // Lower layout
        binding.accountHolderTabContainer.background = ResourcesCompat.getDrawable(resources, R.color.colorPrimaryDark, null)
        // The password panel now takes colorPrimary, the reverse of account().
        binding.accountHolderPasswordContainer.background = ResourcesCompat.getDrawable(resources, R.color.colorPrimary, null)
    }

    //---------------------------------------------------------
    // Old Password
    private fun showChangePassword() {
        binding.accountHolderChangePasswordOldShow.visibility = View.GONE
        binding.accountHolderChangePasswordOldHide.visibility = View.VISIBLE
        // The visible-password variation shows the typed characters. The hide method switches back
        // to the masked password variation.
        binding.accountHolderChangePasswordOld.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    private fun hideChangePassword() {
        binding.accountHolderChangePasswordOldShow.visibility = View.VISIBLE
        binding.accountHolderChangePasswordOldHide.visibility = View.GONE
        // Restores masking for the old-password field and shows its "show" icon again.
        binding.accountHolderChangePasswordOld.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    // Password
    private fun showPassword() {
        binding.accountHolderChangePasswordNewShow.visibility = View.GONE
        binding.accountHolderChangePasswordNewHide.visibility = View.VISIBLE
        // Same toggle as the old-password field, applied to the new-password field.
        binding.accountHolderChangePasswordNew.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    private fun hidePassword() {
        binding.accountHolderChangePasswordNewShow.visibility = View.VISIBLE
        binding.accountHolderChangePasswordNewHide.visibility = View.GONE
        // Masks the new-password field again.
        binding.accountHolderChangePasswordNew.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    // Confirm Password
    private fun showConfirmPassword() {
        binding.accountHolderChangePasswordConfirmShow.visibility = View.GONE
        binding.accountHolderChangePasswordConfirmHide.visibility = View.VISIBLE
        // Same toggle applied to the confirm field.
        binding.accountHolderChangePasswordConfirm.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    private fun hideConfirmPassword() {
        binding.accountHolderChangePasswordConfirmShow.visibility = View.VISIBLE
        binding.accountHolderChangePasswordConfirmHide.visibility = View.GONE
        // Masks the confirm field again.
        binding.accountHolderChangePasswordConfirm.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    //---------------------------------------------------------
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // stays alive, for example on the back stack.
        _binding = null
    }

}
