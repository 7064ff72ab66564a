/*
 * Drives the screen where a user replaces a temporary password: the new and confirm fields must
 * match before a change-password request goes to ChangeTempViewModel. A successful change starts a
 * chain through three ViewModel flows: change password, then logout, then a delayed login with the
 * new password. A successful login opens NavigationActivity. Each step checks the network first
 * and, on failure, hides the progress overlay and re-enables the submit button. The view binding
 * and flow collectors are tied to the view lifecycle, so callbacks that may outlive the view check
 * _binding before touching it.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ChangePasswordRequest
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.core.presentation.dialog
import au.com.evvilin.syrenix.databinding.FragmentChangeTemporaryPasswordBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class ChangeTemporaryPasswordFragment : Hilt_ChangeTemporaryPasswordFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentChangeTemporaryPasswordBinding? = null
    private val changeTempViewModel: ChangeTempViewModel by viewModels()

    /**
     * Read from the fragment arguments in initData; the customer's email from it is sent with the
     * change-password and login requests.
     */
    var profile: Profile? = null
    private var mCustomer: Customer? = null

    /**
     * Sent as the current password in ChangePasswordRequest; it stays null if the "temp_pass"
     * argument is absent.
     */
    private var temp_pass: String? = null
    /**
     * Allows one automatic login retry: it is 1 after onViewCreated and becomes 0 after the first
     * login error, until the view is created again.
     */
    var retryCount: Int?=null

    /**
     * Throws if used after onDestroyView, so delayed callbacks read _binding instead.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangeTemporaryPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        observers()
        onClicks()
        // Set after the collectors are launched; they only receive events after the user acts, so
        // the value is in place by then.
        retryCount=1

    }

    private fun initData() {
        // Precondition: the "profile" argument must be present, or the !! throws a
        // NullPointerException and the screen fails to open.
        profile = this.arguments?.getParcelable("profile")!!
        mCustomer = profile!!.customer
        temp_pass = this.arguments?.getString("temp_pass")
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting only while STARTED stops the collectors before onDestroyView clears the
            // binding, so the handlers can use binding safely.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                changeTempViewModel.changePasswordFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            hideProgressBar()
                            binding.changeTemporaryPasswordButton.isEnabled = true
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.ChangePassword -> {
                            Timber.e("UiEvent.ChangePassword")
                            // A false value triggers nothing here; only a confirmed change moves
                            // on to logout.
                            if (event.changePassword) {
                                logoutApi()
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                changeTempViewModel.eventLogoutFlow.collect { event ->
                    when (event) {
                        is UiEvent.LogOutUser -> {
                            // Logout success and logout error both go on to login, so a failed
                            // logout does not block the user from signing in with the new
                            // password.
                            logInApi()
                        }
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                            logInApi()

                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                changeTempViewModel.loginEventFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            binding.changeTemporaryPasswordButton.isEnabled = true
                            // Example: the first login error sees retryCount 1, sets it to 0 and
                            // calls logInApi again; a second error sees 0, hides progress and
                            // shows the dialog.
                            if (retryCount == 1) {
                                retryCount = 0
                                logInApi()
                            } else {
                                retryCount = 0
                                hideProgressBar()
                                event.body?.let { dialog(event.header, it) }

                            }
                        }
                        is UiEvent.LoginUser -> {
                            Timber.e("UiEvent.LoginUser")
                            // A profile without a customer is ignored here, so nothing else
                            // happens for that event.
                            if (event.userProfile.customer != null) {
                                Timber.e("UiEvent.LoginUser " + event.userProfile)
                                hideProgressBar()
                                binding.changeTemporaryPasswordButton.isEnabled = true
                                // Navigation starts before the Crashlytics keys are set; the
                                // activity finishes, but this block still runs to completion.
                                gotoNavigation(event.userProfile)
                                val customer = event.userProfile.customer
                                // Each key is added only when that customer field is non-null.
                                Firebase.crashlytics.setCustomKeys {
                                    if (customer != null) {
                                        customer.email?.let { key("Email", it) }
                                    }
                                    if (customer != null) {
                                        customer.id?.let { key("UserId", it) }
                                    }
                                }


                            }

                        }
                    }
                }
            }
        }
    }


    private fun onClicks() {

        // Each show/hide pair swaps which icon is visible and switches the field's inputType
        // between two values, one per state.
        binding.changeTemporaryPasswordNewShow.setOnClickListener {
            binding.changeTemporaryPasswordNewShow.visibility = View.GONE
            binding.changeTemporaryPasswordNewHide.visibility = View.VISIBLE
            binding.changeTemporaryPasswordNew.inputType = 144
        }

        binding.changeTemporaryPasswordNewHide.setOnClickListener {
            binding.changeTemporaryPasswordNewShow.visibility = View.VISIBLE
            binding.changeTemporaryPasswordNewHide.visibility = View.GONE
            binding.changeTemporaryPasswordNew.inputType = 129
        }

        binding.changeTemporaryPasswordConfirmShow.setOnClickListener {
            binding.changeTemporaryPasswordConfirmShow.visibility = View.GONE
            binding.changeTemporaryPasswordConfirmHide.visibility = View.VISIBLE
            binding.changeTemporaryPasswordConfirm.inputType = 144
        }

        binding.changeTemporaryPasswordConfirmHide.setOnClickListener {
            binding.changeTemporaryPasswordConfirmShow.visibility = View.VISIBLE
            binding.changeTemporaryPasswordConfirmHide.visibility = View.GONE
            binding.changeTemporaryPasswordConfirm.inputType = 129
        }

        binding.changeTemporaryPasswordButton.setOnClickListener {
            Timber.d("changePass()")
            // The check is an exact string comparison, so two empty fields pass it and reach
            // changePasswordApi.
            if (!binding.changeTemporaryPasswordNew.text.toString()
                    .equals(binding.changeTemporaryPasswordConfirm.text.toString())
            ) {
                val msg = getString(R.string.change_pass)
                val error_msg = getString(R.string.confirm_password_does_not_match)
                dialog(msg, error_msg)
                return@setOnClickListener
            } else {
                changePasswordApi()
            }

        }
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_changeTemporaryPasswordFragment_to_loginFragment)
        }
    }

    private fun changePasswordApi() {
        // The network check comes before showProgressBar, so an offline tap leaves the button
        // enabled and shows no overlay.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val msg = getString(R.string.no_connectivity_title)
            val error_msg = getString(R.string.no_connectivity_msg)
            dialog(msg, error_msg)
            return
        }
        showProgressBar()

        // Disabling the button prevents duplicate requests; the error handlers and the login
        // success handler enable it again.
        binding.changeTemporaryPasswordButton.isEnabled=false
        // The confirm field is sent as the new password; it equals the new-password field because
        // of the check in the click handler.
        changeTempViewModel.onChangePasswordEvent(ChangePasswordRequest(mCustomer?.email, temp_pass, binding.changeTemporaryPasswordConfirm.text.toString()))
    }

     /**
      * Offline here means the password has already changed, so the overlay and button are restored
      * and the chain stops.
      */
     private fun logoutApi(){
        if (!Utils.isNetworkAvailable(requireContext())) {
            val msg = getString(R.string.no_connectivity_title)
            val error_msg = getString(R.string.no_connectivity_msg)
            dialog(msg, error_msg)
            hideProgressBar()
            binding.changeTemporaryPasswordButton.isEnabled = true
            return
        }
        changeTempViewModel.onLogoutUserEvent(requireContext())
    }

    private fun logInApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val msg = getString(R.string.no_connectivity_title)
            val error_msg = getString(R.string.no_connectivity_msg)
            dialog(msg, error_msg)
            hideProgressBar()
            binding.changeTemporaryPasswordButton.isEnabled = true
            return
        }

        // The login request is posted to the main looper after a 1500 ms delay; if the view is
        // destroyed before then, _binding is null and the callback does nothing.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({

            val currentBinding = _binding ?: return@postDelayed
            // The confirm field is read when the callback runs, not when logInApi is called.
            changeTempViewModel.onLoginUserEvent(
                AuthenticationRequest(
                    mCustomer?.email,
                    currentBinding.changeTemporaryPasswordConfirm.text.toString()
                )
            )

        }, 1500)

    }

    /**
     * The profile goes in a Bundle under "profile", and that Bundle goes in the intent under
     * "bundle". finish() removes the current activity, so Back does not return to this screen.
     */
    private fun gotoNavigation(profile: Profile?) {
        Timber.d("GOTO NAVIGATION")
        activity?.let { appCompatActivity ->
            val bundle = Bundle()
            bundle.putParcelable("profile", profile)
            val intent = Intent(appCompatActivity, NavigationActivity::class.java)
            intent.putExtra("bundle", bundle)
            appCompatActivity.startActivity(intent)
            appCompatActivity.finish()
        }
    }

    /**
     * The visibility check means repeated calls do not restart the animation; the context check
     * skips the call when the fragment is detached.
     */
    private fun showProgressBar() {

        if (context == null) {
            return
        }
        if (binding.progressBar.holder.visibility != View.VISIBLE) {
            binding.progressBar.holder.visibility = View.VISIBLE
            startAnim()
        }

    }

    /**
     * Mirrors showProgressBar, so hiding an overlay that is already hidden changes nothing.
     */
    private fun hideProgressBar() {
        if (context == null) {
            return
        }
        if (binding.progressBar.holder.visibility == View.VISIBLE) {
            binding.progressBar.holder.visibility = View.GONE
            stopAnim()
        }
    }

    private fun startAnim() {
        binding.progressBar.loadingBar.visibility = View.VISIBLE
    }

    fun stopAnim() {
        binding.progressBar.loadingBar.visibility = View.GONE
    }

    /**
     * Clearing the reference stops the fragment from holding the old view hierarchy while it stays
     * on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
