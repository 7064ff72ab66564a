package au.com.evvilin.syrenix.core.presentation

import analytics.Analytics
import android.content.Context
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * The base of the app's screens: the information and loading dialogs, toasts, the current time,
 * the activity-scoped NavigationViewModel and the analytics calls.
 */
abstract class BaseFragment : Fragment() {

    /** Shared with the host activity and every other screen in it. */
    val navigationViewModel: NavigationViewModel by activityViewModels()

    private var loadingDialog: MaterialDialog? = null

    /**
     * An information dialog with an OK button. Callers name the two texts title/message,
     * header/body or title/msg, so every pairing is accepted; a null text is left out.
     */
    fun dialog(
        title: String? = null,
        message: String? = null,
        header: String? = title,
        body: String? = message,
        msg: String? = body
    ) = infoDialog(header, msg)

    /** A spinner with an optional message that the user can't dismiss; one at a time. */
    fun showLoadingDialog(msg: String? = null) {
        hideLoadingDialog()
        loadingDialog = MaterialDialog(requireContext()).show {
            msg?.let { message(text = it) }
            customView(view = ProgressBar(requireContext()))
            cancelable(false)
        }
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showProgressDialog() = showLoadingDialog()

    fun hideProgressDialog() = hideLoadingDialog()

    fun showErrorMessage(text: String?) =
        infoDialog(getString(R.string.error), text ?: getString(R.string.data_error))

    fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /** A toast in context, long when isLong is true (the access screens' Bluetooth prompt). */
    fun toast(context: Context, message: String, isLong: Boolean) =
        Toast.makeText(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()

    fun currentDateTime(): DateTime = DateTime()

    fun sendToMixpanel(event: String, props: JSONObject) = Analytics.track(event, props)

    fun mixPanelIdentify(id: String, email: String?) = Analytics.identify(id, email)

    fun mixPanelLogout() = Analytics.reset()

    override fun onDestroyView() {
        // A dialog still showing would leak the window of the view being destroyed.
        hideLoadingDialog()
        super.onDestroyView()
    }
}

/*
 * The same helpers for the screens that extend Fragment directly (only these three are called
 * there). BaseFragment's members win over them wherever both are visible.
 */

fun Fragment.dialog(title: String, message: String) = infoDialog(title, message)

val Fragment.navigationViewModel: NavigationViewModel
    get() = activityViewModels<NavigationViewModel>().value

fun Fragment.currentDateTime(): DateTime = DateTime()

private fun Fragment.infoDialog(header: String?, body: String?) {
    MaterialDialog(requireContext()).show {
        header?.let { title(text = it) }
        body?.let { message(text = it) }
        positiveButton(R.string.action_ok)
    }
}
