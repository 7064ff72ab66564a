/*
 * Shows a help page in a WebView: the "urlLink" argument becomes the toolbar title and, matched
 * case-insensitively, picks one of four URL string resources to load. The binding exists only
 * between onCreateView and onDestroyView, and the back button navigates up.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.databinding.FragmentHelpWebviewBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class HelpWebviewFragment : Hilt_HelpWebviewFragment() {
    private var _binding: FragmentHelpWebviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val menuViewModel by activityViewModels<MenuViewModel>()
    private var isFrom: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHelpWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        onClicks()
        // A missing argument yields the text "null", which matches no branch below.
        isFrom = arguments?.getString("urlLink").toString()
        binding.toolbarHelpWebviewActivityTitle.setText(isFrom)
        binding.helpWebviewActivityWebview.webChromeClient = WebChromeClient()

        var webSettings = binding.helpWebviewActivityWebview.settings

        // Set before loadUrl, so scripts run from the first page load.
        webSettings.javaScriptEnabled = true

        // A match ignores case, so "faq" loads the FAQ page; any other value leaves the WebView
        // empty.
        if (isFrom.equals("FAQ", true))
            binding.helpWebviewActivityWebview.loadUrl(resources.getString(R.string.about_faq_url))
        else if (isFrom.equals("Terms And Condition", true))
            binding.helpWebviewActivityWebview.loadUrl(resources.getString(R.string.terms_url))
        else if (isFrom.equals("Privacy", true))
            binding.helpWebviewActivityWebview.loadUrl(resources.getString(R.string.privacy_url))
        else if (isFrom.equals("Licenses", true))
            binding.helpWebviewActivityWebview.loadUrl(resources.getString(R.string.disclaimer_url))

    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy.
        _binding = null
    }


}
