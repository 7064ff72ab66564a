/*
 * Shows the help menu. Each entry moves to another screen through the navigation graph, and the
 * screen also shows the installed app version. The view binding is created in onCreateView, used
 * in onViewCreated to wire the clicks and fill in the version text, and cleared in onDestroyView.
 * Reading binding outside that window throws, because its getter asserts that the binding is
 * non-null.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.databinding.FragmentHelpBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment() {

    private var _binding: FragmentHelpBinding? = null
    /**
     * Use this only while the view exists; _binding is null before onCreateView and after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val menuViewModel: MenuViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        initData()
        onClicks()

    }

    private fun initData() {

    }

    private fun onClicks() {

        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_helpFragment_to_menuFragment)
        }

        // The "urlLink" string labels the requested page for the destination. Getting Started uses
        // its own action, while the other four entries share the webview action and differ only in
        // this label.
        binding.helpGettingStarted.setOnClickListener {
            val bundle =  Bundle()
            bundle.putString("urlLink", "Getting Started")
            findNavController().navigate(R.id.action_helpFragment_to_gettingStartedFragment,bundle)
        }

        binding.helpFaq.setOnClickListener {
            val bundle =  Bundle()
            bundle.putString("urlLink", "FAQ")
            findNavController().navigate(R.id.action_helpFragment_to_helpWebviewFragment,bundle)
        }

        binding.helpTermsCondition.setOnClickListener {
            val bundle =  Bundle()
            bundle.putString("urlLink", "Terms And Condition")
            findNavController().navigate(R.id.action_helpFragment_to_helpWebviewFragment,bundle)
        }

        binding.helpPrivacy.setOnClickListener {
            val bundle =  Bundle()
            bundle.putString("urlLink", "Privacy")
            findNavController().navigate(R.id.action_helpFragment_to_helpWebviewFragment,bundle)
        }

        binding.helpLicense.setOnClickListener {
            val bundle =  Bundle()
            bundle.putString("urlLink", "Licenses")
            findNavController().navigate(R.id.action_helpFragment_to_helpWebviewFragment,bundle)
        }

        // Reads this app's own package info with no flags to get its version name and version
        // code.
        val packageManager:PackageManager = requireActivity().packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo =
                packageManager.getPackageInfo(requireActivity().packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // For example, versionName "2.1" with versionCode 14 shows "Version 2.1(14)".
        val version:String = packageInfo!!.versionName
        val code:Int = packageInfo.versionCode
        binding.helpVersion.text = "Version $version($code)"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone, so the fragment holds no reference to the
        // destroyed view hierarchy.
        _binding = null
    }

}
