/*
 * Hosts a web page where the user registers or updates a credit card, then refreshes the customer
 * once the page reports success. On view creation the fragment reads its arguments, sets up the
 * WebView and asks the activity-scoped MenuViewModel for a card-entry URL. The addCreditCardFlow
 * collector loads that URL into the WebView. The WebViewClient inspects each finished page URL
 * and, on success, requests a customer reload. The resulting LoadCustomer event either navigates
 * straight back or shows a confirmation dialog, depending on the caller's argument.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.databinding.FragmentRegisterCreditCardBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class RegisterCreditCardFragment : Hilt_RegisterCreditCardFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentRegisterCreditCardBinding? = null

    /**
     * Seeded from the profile in initData and replaced by the customer carried in each
     * LoadCustomer event.
     */
    var mCustomer: Customer? = null

    private val menuViewModel: MenuViewModel by activityViewModels()
    /**
     * Holds the "is_update" argument; a case-insensitive match with "update" selects the update
     * title, any other value the register title.
     */
    private var isFrom: String = ""

    /**
     * When this equals "from_payment_details", a loaded customer pops the screen at once instead
     * of showing the confirmation dialog.
     */
    var isFromActivity: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        initData()
        observers()
        onClicks()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so events are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.loadCustomerFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            // An error whose body is null only logs and shows no dialog.
                            event.body?.let {
                                dialog(event.header, it)
                            }
                        }

                        is UiEvent.LoadCustomer -> {
                            Timber.e("UiEvent.LoadCustomer")

                            mCustomer = event.customer

                            if (isFromActivity == "from_payment_details") {
                                findNavController().navigateUp()
                            } else {
                                // The positive button requests one more customer load and leaves
                                // the screen; the negative button only dismisses the dialog,
                                // keeping the user here.
                                MaterialDialog(requireContext()).show {
                                    title(R.string.please_confirm)
                                    message(text = getString(R.string.details_saved))
                                    positiveButton(R.string.action_ok) {
                                        // Call LoadCustomer
                                        menuViewModel.onLoadCustomerEvent()
                                        findNavController().navigateUp()
                                    }

                                    negativeButton(R.string.cancel_action)
                                }

                            }



                        }


                        else -> Unit

                    }

                }

            }

        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.addCreditCardFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let {
                                dialog(event.header, it)
                            }

                        }

                        is UiEvent.AddCreditCard -> {
                            Timber.e("UiEvent.AddCreditCard")
                            val url = event.addCreditCard.url
                            // A null URL leaves the WebView showing its current page, but the
                            // try-again button is still hidden.
                            if (url != null) {
                                binding.registerCcWebView.loadUrl(url)
                            }

                            binding.registerCcTryAgain.visibility = View.GONE
                        }

                        else ->
                            Unit

                    }

                }

            }

        }

    }

    private fun initData() {
        // Both arguments must be supplied; if either is missing, the !! throws
        // NullPointerException here.
        isFrom = arguments?.getString("is_update")!!
        isFromActivity = arguments?.getString("from_payment_details")!!

        if (isFrom.equals("update", true)) {
            binding.toolbarRegisterCCTitle.setText(R.string.update_credit_card)
        } else {
            binding.toolbarRegisterCCTitle.setText(R.string.register_credit_card)
        }

        navigationViewModel.getProfile?.customer?.let { mCustomer = it }

        binding.registerCcWebView.webChromeClient = WebChromeClient()
        // Outcome is judged by substring on every finished URL. For example,
        // ".../result?status=success" triggers a customer reload, and a URL containing neither
        // word changes nothing. Because "success" is checked first, a URL containing both words
        // counts as success.
        binding.registerCcWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Log.d("Syrenix", "Url is $url")

                if (url.contains("success")) {
                    loadCustomerApi()

                } else if (url.contains("failure")) {
                    binding.registerCcTryAgain.visibility = View.VISIBLE
                }


            }
        }


        val webSettings = binding.registerCcWebView.settings
        // Set before performCreditCardAdd, so the page loaded later runs with JavaScript enabled.
        webSettings.javaScriptEnabled = true
        performCreditCardAdd()
    }

    private fun performCreditCardAdd() {

        // When offline, a dialog is shown and no request is made, so the WebView stays empty until
        // this is called again.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val message = getString(R.string.no_connectivity_msg)
            dialog(title, message)
            return
        }
        menuViewModel.onAddCreditCardEvent()

    }


    /**
     * Reached from the WebViewClient when a finished URL contains "success"; it uses the same
     * offline guard as the card-add request.
     */
    private fun loadCustomerApi() {

        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val message = getString(R.string.no_connectivity_msg)
            dialog(title, message)
            return
        }
        menuViewModel.onLoadCustomerEvent()

    }




    private fun onClicks() {
        // Requests a fresh card-entry URL; the button is hidden again when the next AddCreditCard
        // event arrives.
        binding.registerCcTryAgain.setOnClickListener {

            performCreditCardAdd()

        }

        binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained; the collectors stop
        // with viewLifecycleOwner.
        _binding = null
    }

}
