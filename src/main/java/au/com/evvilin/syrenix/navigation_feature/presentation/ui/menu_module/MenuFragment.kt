/*
 * Builds the side menu screen: it shows the signed-in customer's name, email and membership
 * number, draws a QR code from the customer id, and wires each menu entry to a navigation action,
 * an email chooser, a web link, a booking switch or a logout confirmation. All customer data is
 * read from the profile held by navigationViewModel. onViewCreated fills the text first, then sets
 * the listeners, then renders the QR image. The binding is valid only between onCreateView and
 * onDestroyView. The QR styling options are built lazily and kept on the fragment instance.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentMenuBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.mapbox.mapboxsdk.Mapbox
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment() {

    /**
     * Holds the view binding only while the view exists; it is nulled in onDestroyView so the
     * fragment does not keep the old views.
     */
    private var _binding: FragmentMenuBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Scoped to the host activity, so the credentials cleared at logout are in the same
     * LoginViewModel instance the activity uses.
     */
    internal val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        onClicks()
        qrDialog()
    }

    private fun initData() {
        // If the profile or the customer is null, the three text views keep their layout defaults.
        // A missing part of the name becomes an empty string: given name "Ann" with no family name
        // shows "ANN " with a trailing space.
        navigationViewModel.getProfile?.customer?.let {customer ->
            binding.menuFragmentName.text =  "${customer.givenName?.uppercase() ?: ""} ${customer.familyName?.uppercase() ?: ""}"
            binding.menuFragmentEmail.text = customer.email
            binding.menuFragmentMemNumber.text =  "SyreNix Member : " + customer.membershipId
        }
    }

    /**
     * Most menu entries hide the navigation before leaving this screen, so coming back here shows
     * it again.
     */
    override fun onResume() {
        super.onResume()
        (activity as NavigationActivity?)?.showNavigation()

    }

    /**
     * Built on first use by qrDialog and reused after that. It needs an attached fragment because
     * it reads resources and calls requireActivity.
     */
    private val options by lazy {
        createQrVectorOptions {
            padding = .1f

            fourthEyeEnabled = true

            background {
                color = QrVectorColor.Solid(resources.getColor(android.R.color.white))
            }

            // The logo drawable is placed over the middle of the code, with its size and padding
            // given as fractions.
            logo {
                drawable =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ab_icon_logo)
                size = 0.25f
                padding = QrVectorLogoPadding.Natural(.2f)
                shape = QrVectorLogoShape
                    .Default
            }

            colors {
                dark = QrVectorColor.Solid(resources.getColor(R.color.colorPrimaryDark))
            }

            shapes {
                darkPixel = QrVectorPixelShape
                    .RoundCorners(.5f)
                ball = QrVectorBallShape
                    .RoundCorners(.25f)
                frame = QrVectorFrameShape
                    .RoundCorners(.25f)
            }
        }
    }

    /**
     * History, account, settings and help hide the navigation before navigating. Permit navigates
     * without hiding it, and booking hands control to the activity.
     */
    private fun onClicks() {
        binding.menuFragmentHistory.setOnClickListener {
            (activity as NavigationActivity?)?.hideNavigation()
            findNavController().navigate(R.id.action_menuFragment_to_historyFragment)
        }

        binding.menuFragmentAccount.setOnClickListener {
            (activity as NavigationActivity?)?.hideNavigation()
            findNavController().navigate(R.id.action_menuFragment_to_accountFragment)
        }

        binding.menuFragmentSettings.setOnClickListener {
            (activity as NavigationActivity?)?.hideNavigation()
            findNavController().navigate(R.id.action_menuFragment_to_settingsFragment)
        }

        binding.menuFragmentHelp.setOnClickListener {
            (activity as NavigationActivity?)?.hideNavigation()
            findNavController().navigate(R.id.action_menuFragment_to_helpFragment)
        }

        binding.menuFragmentContactUs.setOnClickListener {
            makeEmail()
        }

        binding.menuFragmentLatestNews.setOnClickListener {
            gotoTwitter()
        }

        binding.menuFragmentPermit.setOnClickListener {
            findNavController().navigate(R.id.action_menuFragment_to_permitFragment)
        }

        binding.menuFragmentBooking.setOnClickListener {
            (activity as NavigationActivity?)?.switchBooking()
        }

        // Confirming logout clears the saved email and password and turns off auto-login before
        // MainActivity starts, so the login screen does not sign the user straight back in.
        binding.menuFragmentLogout.setOnClickListener {
            MaterialDialog(requireActivity()).show {
                title(text = resources.getString(R.string.logout))
                message(text = resources.getString(R.string.confirm_logout_message))
                positiveButton()
                positiveButton(R.string.action_ok) {
                    loginViewModel.saveEmail("")
                    loginViewModel.savePassword("")
                    loginViewModel.saveIsAutoLogin(false)
                    activity?.apply {
                        startActivity(Intent(this, MainActivity::class.java))
                        // Finishing removes this activity, so Back from the login screen does not
                        // return to the menu.
                        finish()
                        mixPanelLogout()
                    }
                }
                negativeButton(R.string.cancel_action) {

                }
            }
        }
    }

    /**
     * Builds a support email whose body holds the app version name and code, the OS release and
     * SDK level, the manufacturer and device, and then the customer's name and email, and offers
     * it through a chooser.
     */
    private fun makeEmail() {
        val shareIntent: Intent = Intent(Intent.ACTION_SEND)

        var version: String? = null
        var code: Int = 0

        // If the package lookup fails, version stays null and code stays 0, so the body reads
        // "null (0)".
        try {
            version = Mapbox.getApplicationContext().packageManager.getPackageInfo(
                Mapbox.getApplicationContext().packageName,
                0
            ).versionName
            code = Mapbox.getApplicationContext().packageManager.getPackageInfo(
                Mapbox.getApplicationContext().packageName,
                0
            ).versionCode

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val osVersion = Build.VERSION.RELEASE;
        val osVersionCode = Build.VERSION.SDK_INT;
        val manufacturer = Build.MANUFACTURER;
        val model = Build.DEVICE;


        var bodyContent = ""
        // With no customer profile the body stays empty, but the chooser still opens with the
        // recipient and subject.
        navigationViewModel.getProfile?.customer?.let {
            bodyContent = "BulaSyrenix version : $version ($code)\nOS version : $osVersion $osVersionCode\nDevice : $manufacturer $model\n \n \n \n \n \n${it.givenName}" + " ${it.familyName}\n${it.email}"
        }

        shareIntent.setType("text/plain")

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on SyreNix")
        shareIntent.putExtra(Intent.EXTRA_TEXT, bodyContent)

        // The chooser is started from an application context rather than an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is added. An ActivityNotFoundException is caught and ignored, so
        // nothing is shown when no app can take the intent.
        try { // the user has a email app installed
            Mapbox.getApplicationContext().startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Send mail..."
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun gotoTwitter() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/news")))
    }

    private fun qrDialog() {
        // A null id is put into the string as it stands: with no profile the payload is
        // "PARKICUSTOMER:null", and an id of 42 gives "PARKICUSTOMER:42".
        val customerId = navigationViewModel.getProfile?.customer?.id
        val qrCodeData = "PARKICUSTOMER:${customerId}"
        // The lambda supplies the payload. The vector drawable is turned into a 512 by 512 bitmap
        // before it goes into the ImageView.
        val qrCodeDrawable = QrCodeDrawable({qrCodeData}, options)
        binding.menuFragmentSyrenixCode.setImageBitmap(qrCodeDrawable.toBitmap(512, 512))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
