/*
 * Drives the login screen: it checks the form, then signs in through a logout call followed by a
 * login call, and routes the result to the main screen or to a temporary-password change. A click,
 * or a saved email at startup, calls logoutApi; the logout flow's LogOutUser event triggers
 * logInApi; the login flow's LoginUser event finishes the attempt. Either flow's ErrorDialog
 * re-enables the button and hides the spinner. The binding lives only between onCreateView and
 * onDestroyView, and isShownOnce lets each attempt act on a single LoginUser event.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterViewModel
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.databinding.FragmentLoginBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view tree is not held after it is
     * destroyed.
     */
    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that outlive the
     * view must not touch it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so its flows and the saved email and password last as long as the
     * fragment does.
     */
    val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Scoped to the activity, so the register screen reached from here reads the same instance and
     * sees the stage set before navigating.
     */
    private val registerViewModel: RegisterViewModel by activityViewModels()

    /**
     * Guards the LoginUser handler so one attempt navigates or shows the dialog at most once; it
     * goes false in onViewCreated and in logInApi, and true on first handling.
     */
    var isShownOnce: Boolean? = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSavedPrefs()
        observers()
        onClicks()

        // Only an explicit false enables manual login; a true or null (unset) value takes the
        // auto-login branch.
        if (loginViewModel.getIsAutoLogin()!=true && loginViewModel.getIsAutoLogin()!=null){
            binding.loginButton.isEnabled=true
        }else{
        Timber.e("======AUTO LOGIN=====")
        // Auto-login runs only when an email was saved by an earlier successful login in
        // gotoNavigation; the button stays disabled while the chain runs.
        if (!loginViewModel.email.isNullOrEmpty()) {
            logoutApi()
            binding.loginButton.isEnabled=false
            }
        }
        // log when location permission is granted but GPS is switched off
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The GPS check only logs and changes nothing on screen.
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            if( !Utils.isGPSenabled(requireContext())){
                Timber.e("======GPS IS DISABLED=====")
            }
        }
        isShownOnce = false
    }

    private fun loadSavedPrefs() {
        // Fills both fields only when an email is stored; the password is filled alongside it even
        // if it is null.
        loginViewModel.email?.let {
            Timber.e("EMAIL = ${loginViewModel.email}")
            binding.loginEmail.setText(loginViewModel.email)
            binding.loginPassword.setText(loginViewModel.password)
        }
    }

    private fun onClicks() {
        // The show and hide icons swap visibility so exactly one is visible, and the input type
        // decides whether characters are masked.
        binding.loginPasswordShow.setOnClickListener {
            binding.loginPasswordShow.visibility = View.GONE
            binding.loginPasswordHide.visibility = View.VISIBLE
            binding.loginPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }

        binding.loginPasswordHide.setOnClickListener {
            binding.loginPasswordShow.visibility = View.VISIBLE
            binding.loginPasswordHide.visibility = View.GONE
            binding.loginPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        // Checks run in order (network, empty email, email format, empty password) and stop at the
        // first failure, each with its own dialog.
        binding.loginButton.setOnClickListener {
           Timber.d("Login Click")
            if (!Utils.isNetworkAvailable(requireContext())) {
                dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
                return@setOnClickListener
            }
            if (isEmailEmpty()) {
                dialog("Error", getString(R.string.empty_email))
                return@setOnClickListener
            }

            if (!Utils.isEmailValid(binding.loginEmail.text.toString())) {
                dialog("Error", getString(R.string.incorrect_email))
                return@setOnClickListener
            }

            if (isPasswordEmpty()) {
                dialog("Error", getString(R.string.empty_password))
                return@setOnClickListener
            }

            // Disabled before the request so repeated taps cannot start a second logout and login
            // chain; an ErrorDialog or a LoginUser event enables it again.
            binding.loginButton.isEnabled = false
            // Login starts with a logout call; the actual login request is sent only when the
            // logout flow reports LogOutUser.
            logoutApi()

        }
        binding.loginForgotPassword.setOnClickListener {
            Timber.d("Forgot Password Click")
            lifecycleScope.launch {
                findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
            }
        }

        binding.loginRegister.setOnClickListener {
            Timber.d("Create account Click")
            // Tells the shared register view model to start at stage 1 before the register screen
            // opens.
            registerViewModel.saveMenuStage(1)
            lifecycleScope.launch {
                findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
            }
        }
    }

    private fun observers() {
        // Both collectors use the view lifecycle and STARTED, so they stop when the view is
        // stopped or destroyed and resume on restart, and the binding is valid whenever they touch
        // it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.eventLogoutFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = ${event}.errorString")
                            // A dialog appears only when the error has a body; the button and
                            // spinner are reset either way.
                            event.body?.let {
                                dialog(event.header, it)
                            }
                            binding.loginButton.isEnabled=true
                            hideProgressBar()
                        }
                        is UiEvent.LogOutUser -> {
                            // Second step of the chain: a finished logout sends the credentials
                            // now in the fields.
                            logInApi()
                        }
                        else -> Unit
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.loginEventFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = ${event}.errorString")
                            event.body?.let {
                                dialog(event.header, it)
                            }
                            hideProgressBar()
                            binding.loginButton.isEnabled=true
                        }

                        is UiEvent.LoginUser -> {
                            Timber.e("UiEvent.LoginUser")
                                // A profile with no customer is ignored, which leaves the spinner
                                // showing and the button disabled.
                                event.userProfile.customer?.let {
                                    if (isShownOnce == false) {
                                    isShownOnce = true
                                    Timber.e("UiEvent.LoginUser ${event.userProfile}")
                                    hideProgressBar()
                                    binding.loginButton.isEnabled=true
                                    // A temporary password sends the user to set a new one instead
                                    // of entering the app; a false or missing flag goes to
                                    // navigation.
                                    if ( event.userProfile.customer?.user?.passwordChangeRequired==true){
                                        MaterialDialog(requireContext()).dismiss()
                                        MaterialDialog(requireContext()).show {
                                            title(text = getString(R.string.syrenix_password))
                                            message(text = getString(R.string.a_temporary_password_has_been_used_please_set_new_password))
                                            positiveButton()
                                            // The OK action passes the profile on; the password
                                            // typed in the field is added as the temporary
                                            // password in goToChangeTempPasswordActivity.
                                            positiveButton(R.string.action_ok,click = {
                                                goToChangeTempPasswordActivity(profile=event.userProfile)
                                            })

                                            negativeButton(R.string.cancel_action, click = {

                                            })

                                        }
                                    }
                                    else{
                                        gotoNavigation(event.userProfile)
                                        // Each key is set only if its value is non-null, so a
                                        // profile with an email but no id sets only "Email".
                                        Firebase.crashlytics.setCustomKeys {
                                            event.userProfile.customer?.email?.let { key("Email", it) }
                                            event.userProfile.customer?.id?.let { key("UserId", it) }
                                        }
                                    }
                                }
                            }

                        }
                        else -> Unit
                    }
                }
            }
        }
    }
    /**
     * Reads the password field, so it must run while the view exists; the receiving destination
     * gets it under "temp_pass" and the profile under "profile".
     */
    fun goToChangeTempPasswordActivity(profile: Profile){
            Timber.d("goToChangeTempPasswordActivity")
            var bundle = Bundle()
            bundle.putString(
                "temp_pass",
                binding.loginPassword.text.toString()
            )
            bundle.putParcelable( "profile",profile)
            lifecycleScope.launch{
            findNavController().navigate(R.id.action_loginFragment_to_changeTemporaryPasswordFragment, bundle)
            }
    }
    /**
     * With no network it shows the connectivity dialog and returns before the spinner or any
     * request starts.
     */
    private fun logoutApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        showProgressBar()
        loginViewModel.onLogoutUserEvent(requireContext())
    }

    /**
     * Disables the button first, so a missing network here leaves it disabled after the dialog.
     */
    fun logInApi() {
        binding.loginButton.isEnabled = false
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }

        // Reset before the request so this attempt's LoginUser event can be handled.
        isShownOnce = false
        val email = binding.loginEmail.text.toString()
        val password = binding.loginPassword.text.toString()
        loginViewModel.onLoginUserEvent(AuthenticationRequest(email, password))
    }

    /**
     * Saves the typed credentials through the view model, which later feeds loadSavedPrefs and
     * auto-login, then starts NavigationActivity and finishes the current activity.
     */
    fun gotoNavigation(profile:Profile?) {
        Timber.d("GOTO NAVIGATION")
        loginViewModel.saveEmail(binding.loginEmail.text.toString())
        loginViewModel.savePassword(binding.loginPassword.text.toString())
        activity?.apply {
            val bundle = Bundle()
            bundle.putParcelable("profile",profile)
            Intent(this, NavigationActivity::class.java).also {
                // The profile travels inside a nested bundle under the extra "bundle", not as a
                // direct extra.
                it.putExtra("bundle", bundle)
                startActivity(it)
                finish()
            }
        }

        val props = JSONObject()
        // Calling toString on a null email gives the text "null", so a profile without an email
        // still sends a value.
        props.put("Email",  profile?.customer?.email.toString())
        sendToMixpanel("LoginEvent", props)
        mixPanelIdentify("Email",profile?.customer?.email)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showProgressBar() {
        // Returns without touching the binding when the fragment is not attached.
        if (context == null) {
            return
        }
        // The visibility check makes repeat calls harmless and keeps the holder and the loading
        // bar switched together.
        if (!binding.progressBar.holder.isVisible) {
            binding.progressBar.holder.visibility = View.VISIBLE
            startAnim()
        }
    }

    fun hideProgressBar() {
        if (context == null) {
            return
        }
        // Only hides when visible, so the error and success paths can both call it without
        // toggling twice.
        if (binding.progressBar.holder.isVisible) {
            binding.progressBar.holder.visibility = View.GONE
            stopAnim()
        }
    }

    private fun startAnim() {
        binding.progressBar.loadingBar.visibility = View.VISIBLE
    }

    private fun stopAnim() {
        binding.progressBar.loadingBar.visibility = View.GONE
    }

    /**
     * Only an empty string counts as empty; a password made only of spaces passes.
     */
    private fun isPasswordEmpty() = binding.loginPassword.text.toString().isEmpty()

    private fun isEmailEmpty() = binding.loginEmail.text.toString().isEmpty()
}
