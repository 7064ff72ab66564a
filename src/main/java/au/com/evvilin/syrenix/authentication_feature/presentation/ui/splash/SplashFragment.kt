/*
 * Splash screen that reads the installed app version, fetches a minimum-version record over HTTP,
 * then either blocks with an update dialog or waits two seconds and moves to the login screen.
 * onViewCreated first starts observers, which listen to the view model's logout event flow, then
 * getCurrentVersion builds its own Retrofit client from createOkHttpClient and getObjectMapper and
 * enqueues the version request. The callback compares versionName with the server's minimum
 * through compareVersionNames. An equal or newer install, an unsuccessful response and a network
 * failure all end in continueProcess. A version below the minimum shows a non-cancellable dialog
 * whose only button opens the store listing.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.splash

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.BuildConfig
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.data.remote.dto.SyrenixVersion
import au.com.evvilin.syrenix.authentication_feature.data.remote.dto.VersionCheck
import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.databinding.FragmentSplashScreenBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.joda.JodaModule

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

import timber.log.Timber

/**
 * Hilt fills the injected utils field when the fragment attaches, so utils is ready by the time
 * the version callback uses it.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    /**
     * Fragment-scoped view model that supplies the auto-login flag, the stored email and password,
     * and the logout event flow observed below.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val JSON_URL = BuildConfig.baseUrl("https://s3-ap-southeast-2.amazonaws.com/")
    /**
     * Set from the server's minimum version name on a successful version check.
     */
    private var minVersionJson = ""
    /**
     * Both version fields are filled from the package manager before the request is enqueued, so
     * the callback can read versionName.
     */
    private var versionCode = 0
    private var versionName = ""
    private val appPackageName = "au.com.evvilin.syrenix"
    @Inject
    lateinit var utils: Utils

    private var _binding: FragmentSplashScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSplashScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observers()
        // observers runs first so that its collector is registered before any network work starts.
        getCurrentVersion(requireContext())
    }

    private fun getCurrentVersion(context: Context) {
        // No step here suspends; the coroutine only wraps the synchronous setup, and the request
        // itself runs through enqueue.
        lifecycleScope.launch {
            var pInfo: PackageInfo? = null
            try {
                pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            versionCode = pInfo!!.versionCode
            versionName = pInfo.versionName.toString()

            val retrofit = Retrofit.Builder()
                .baseUrl(JSON_URL)
                .addConverterFactory(JacksonConverterFactory.create(getObjectMapper()))
                .client(createOkHttpClient(context))
                .build()

            val apiInterface: SyrenixApi = retrofit.create(SyrenixApi::class.java)

            val call: Call<SyrenixVersion> = apiInterface.getVersionCheck()

            // Retrofit on Android delivers these callbacks on the main thread, so they can show
            // dialogs and navigate directly.
            call.enqueue(object : Callback<SyrenixVersion> {
                override fun onResponse(call: Call<SyrenixVersion>, response: Response<SyrenixVersion>) {
                    // The response can arrive after the fragment is detached; without this check,
                    // requireContext or findNavController further down would throw.
                    if (!isAdded) return

                    if (response.isSuccessful) {
                        Timber.e("Version Check Success")
                        val resourceList: SyrenixVersion = response.body()!!
                        val versionCheck: VersionCheck = resourceList.versionCheck!!
                        Timber.e("%s > ", Integer.valueOf(utils.removedDot(versionName)).toString())
                        Timber.e("%s", Integer.valueOf(utils.removedDot(versionCheck.minVersionName!!)))
                        minVersionJson = versionCheck.minVersionName!!

                        // Both version names are compared part by part, so each part must be a
                        // plain decimal integer, or a NumberFormatException is thrown inside this
                        // callback. Only an installed version below the minimum shows the update
                        // dialog.
                        if (compareVersionNames(versionName, versionCheck.minVersionName!!) >= 0) {
                            // PROCEED
                            checkIsRemember()
                        } else {
                            checkCurrentAppVersionOnWebsite()
                        }
                    }else{
                        // A non-2xx reply does not block the user; the flow falls back to the
                        // timed move to login.
                        continueProcess()
                    }
                }

                override fun onFailure(call: Call<SyrenixVersion>, t: Throwable) {
                    // Same detachment guard as in onResponse.
                    if (!isAdded) return
                    Timber.e("Version Check FAIL")
                    continueProcess()
                }
            })
        }
    }

    /**
     * Compares dotted versions numerically, part by part, and treats a missing part as 0. For
     * example, "1.2" against "1.10" splits into [1,2] and [1,10]; index 0 is equal, and 2 < 10
     * returns a negative value. "1.2" against "1.2.0" returns 0.
     */
    private fun compareVersionNames(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i)?.toInt() ?: 0
            val q = y.getOrNull(i)?.toInt() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }

    private fun checkIsRemember() {
        // Either value of the auto-login flag leads to continueProcess; the true branch only adds
        // a log line.
        when (viewModel.getIsAutoLogin()) {
            true -> {
                Timber.e("======AUTO LOGIN=====")
                continueProcess()
            }
            else -> {
                continueProcess()
            }
        }
    }

    private fun logoutApi() {
        viewModel.onLogoutUserEvent(requireContext())
    }

    private fun logInApi() {
        // Sends the credentials held in the view model; called when the logout event arrives.
        viewModel.onLoginUserEvent(
            AuthenticationRequest(
                username = viewModel.email,
                password = viewModel.password
            )
        )
    }

    private fun observers() {
        // Uses the view lifecycle so the collector stops in onDestroyView. repeatOnLifecycle
        // restarts collection each time the view reaches STARTED and cancels it below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older event if a newer one arrives first.
                viewModel.eventLogoutFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.LogOutUser -> {
                            logInApi()
                        }
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            // An error event skips any waiting and goes to login at once.
                            goToLoginScreen()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun gotoNavigation(profile: Profile) {
        Timber.d("GOTO NAVIGATION")
        val currentActivity = activity
        if (currentActivity != null) {
            val bundle = Bundle()
            // The profile is nested in a Bundle stored under the "bundle" extra, so the receiving
            // activity must unwrap both keys.
            bundle.putParcelable("profile", profile)
            val intent = Intent(currentActivity, NavigationActivity::class.java)
            intent.putExtra("bundle", bundle)
            currentActivity.startActivity(intent)
            // Finishing removes the splash host from the back stack, so Back cannot return to it.
            currentActivity.finish()
        }
    }

    private fun goToChangeTempPasswordActivity(profile: Profile) {
        Timber.d("goToChangeTempPasswordActivity")
        val bundle = Bundle()
        // The current password is passed as "temp_pass" together with the profile to the
        // change-password destination.
        bundle.putString("temp_pass", viewModel.password)
        bundle.putParcelable("profile", profile)
        lifecycleScope.launch {
            findNavController().navigate(
                R.id.action_splashFragment_to_changeTemporaryPasswordFragment,
                bundle
            )
        }
    }

    private fun checkCurrentAppVersionOnWebsite() {
        Timber.e("======checkCurrentAppVersionOnWebsite======")
        /*
            ALERT
        "A new version of Syrenix is available. Please update to version now."
         */
        val dialog = MaterialDialog(requireContext()).apply {
            title(text = "")
            message(text = "A new version of Syrenix is available. Please update to version now.") {
            }
            positiveButton(R.string.update) {
                playStoreLink()
                dismiss()
            }
            // The dialog cannot be dismissed with Back or an outside tap, so its button is the
            // only way out.
            cancelable(false)
        }
        dialog.show()
    }

    private fun playStoreLink() {
        // A market: URI is handled by an installed store app. When no activity can handle it,
        // ActivityNotFoundException switches to the web store page.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    private fun continueProcess() {
        /*
            Navigate to the Login Screen
         */
        object : CountDownTimer(2000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                goToLoginScreen()
            }
        }.start()
    }

    private fun goToLoginScreen() {
        lifecycleScope.launch {
            findNavController().navigate(
                R.id.action_splashFragment_to_loginFragment,
            )
        }
    }

    private fun createOkHttpClient(context: Context): OkHttpClient {
        // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache in the app's cache directory.
        val cacheSize = 10 * 1024 * 1024 // 10 MiB
        val cache = Cache(context.cacheDir, cacheSize.toLong())

        val httpClient = OkHttpClient.Builder()
        // The network interceptor passes each request through unchanged.
        httpClient.networkInterceptors().add(Interceptor { chain ->
            chain.proceed(chain.request())
        })
        httpClient.connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
        httpClient.cache(cache)
        // With no retry, a dropped connection goes straight to onFailure and then to the timed
        // login path.
        httpClient.retryOnConnectionFailure(false)
        return httpClient.build()
    }

    private fun getObjectMapper(): ObjectMapper {
        // Empty arrays and empty strings become null, and unknown JSON fields are ignored, so
        // extra fields in the version record do not fail parsing. JodaModule adds Joda date-time
        // types.
        return ObjectMapper()
            .configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true)
            .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .registerModule(JodaModule())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is cleared here to drop view
        // references.
        _binding = null
    }
}
