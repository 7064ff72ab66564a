package au.com.evvilin.syrenix.authentication_feature.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.databinding.FragmentTermsAndConditionBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * In this shows the webView "Terms and Condition" page.
 */
@AndroidEntryPoint
class TermsAndConditionFragment : Hilt_TermsAndConditionFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentTermsAndConditionBinding? = null
    private val binding get() = _binding!!

    /**
     * Variable is used to get the data from last page it will be used to differentiate the page
     */
    private var isFrom: String = ""

    /**
     * Defines a layout to inflate in the Fragment UI.
     * Lifecycle Callback 1
     * Flow :
     * Initialize the Binding
     * return view
     *
     * @param inflater This interface is responsible for inflating layouts in Kotlin code.
     * The normal implementation is LayoutInflater, which is obtained from the current Context.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        _binding = FragmentTermsAndConditionBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * This onViewCreated method sets up the title and the WebView.
     * Lifecycle Callback 2
     * Flow :
     * read the "urlLink" argument and show it as the title
     * load the terms url when the page is "Terms And Condition"
     *
     * @param view The view, which is event origin.
     * @param savedInstanceState This is the state saved by the onSaveInstanceState(Bundle) if the fragment was ever previously destroyed and is now being re-created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")

        // Listeners are attached here because the binding already exists once onCreateView has
        // run.
        onClicks()

        // a missing argument becomes the text "null"
        isFrom = arguments?.getString("urlLink").toString()

        // The same argument value serves as the toolbar title and as the page selector below.
        binding.toolbarHelpWebviewActivityTitle.text = isFrom

        //To enable Java Script in the WebView
        binding.helpWebviewActivityWebview.webChromeClient = WebChromeClient()
        // These settings are applied before loadUrl, so the terms page loads with JavaScript
        // already enabled.
        binding.helpWebviewActivityWebview.settings.javaScriptEnabled = true

        // Only a case-insensitive match loads a page; any other value, including "null", leaves
        // the WebView empty.
        if (isFrom.equals("Terms And Condition", ignoreCase = true)) {
            binding.helpWebviewActivityWebview.loadUrl(resources.getString(R.string.terms_url))
        }
    }

    /** Handle onClick events*/
    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            // The toolbar back button goes up through the nav controller.
            findNavController().navigateUp()
        }
    }


    /**It is same to Activity's onDestroy.
     * Destroys all of the view and release the references.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the view hierarchy be collected while the fragment itself
        // stays on the back stack.
        _binding = null
    }
}
