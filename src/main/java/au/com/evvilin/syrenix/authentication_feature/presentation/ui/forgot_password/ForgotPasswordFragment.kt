/*
 * Handles a password-reset request by email: it checks the entered address, checks connectivity,
 * then passes a ForgotPasswordRequest to the view model and reacts to the events the view model
 * emits. The reset button is disabled while a request is pending, and either a success or an error
 * event turns it back on. On success a dialog that cannot be dismissed without its OK button shows
 * the address, and OK returns to the login screen. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.ForgotPasswordRequest
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentForgotPasswordBinding
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    private val viewModel by viewModels<ForgotPasswordViewModel>()

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Non-null access to the binding; it throws if read before onCreateView or after
     * onDestroyView, so it may only be used while the view exists.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observers()
        onClicks()
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_forgotPasswordFragment_to_loginFragment)


        }
        binding.resetBtn.setOnClickListener {
            // Empty text and text that Utils.isEmailValid rejects both set an error on the field,
            // and no request is sent.
            if (binding.forgotPasswordEmail.text.toString().isEmpty() || !Utils.isEmailValid(binding.forgotPasswordEmail.text.toString())) {
                binding.forgotPasswordEmail.error = "Invalid Email"
            } else {
                resetPasswordApi()
            }

        }
    }

    private fun goBackToLogin() {
        findNavController().navigate(R.id.action_forgotPasswordFragment_to_loginFragment)
    }

    private fun resetPasswordApi() {
        if (Utils.isNetworkAvailable(requireContext())) {
            // Disabled so further taps send no new request until the observer gets a result event
            // and enables the button again.
            binding.resetBtn.isEnabled = false
            viewModel.onForgotPasswordEvent(ForgotPasswordRequest(binding.forgotPasswordEmail.text.toString()))
        } else {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
        }
    }


    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled when the view
            // stops and starts again when it restarts, so the binding is never touched after
            // onDestroyView.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventForgotPasswordFlow.collect { event ->
                    when (event) {
                        is UiEvent.ForgotPassword -> {
                            binding.resetBtn.isEnabled = true
                            val email = binding.forgotPasswordEmail.text.toString()
                            MaterialDialog(requireActivity()).dismiss()
                            MaterialDialog(requireContext()).show {
                                title(text = getString(R.string.success))
                                message(text = getString(R.string.temp_password_has_sent_to) + " " + email)
                                positiveButton()
                                positiveButton(R.string.action_ok) {
                                    goBackToLogin()
                                }
                                // The dialog cannot be dismissed by tapping outside it or pressing
                                // back, so leaving it means pressing OK, which goes to login.
                                cancelable(false)
                            }
                        }

                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")

                            dialog(
                                getString(R.string.invalid_email),
                                getString(R.string.error_incorrect_email)
                            )
                            // Enabled again after a failure so the user can correct the address
                            // and retry.
                            binding.resetBtn.isEnabled = true
                        }
                        else -> {}
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the fragment can outlive its view.
        _binding = null
    }


}
