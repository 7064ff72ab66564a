package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * The success codes of ZonesViewModel.ZonesUiEvent.Success: which list the event carries.
 */
object Constants {
    const val NETWORK_LOAD_SUCCESS = 1
    const val DATA_FROM_DATABASE_SUCCESS = 2
    const val NO_DATA_FROM_DATABASE = 3
}

/**
 * The user's API session as the favourites tab checks it: Missing carries the string resource of
 * the reason, Valid the session found.
 */
sealed class SessionState {
    data class Missing(val errorMessage: Int) : SessionState()
    data class Valid(val currentSession: CurrentSession?) : SessionState()
}

/**
 * An API session: its id, and the value that renews it when the id is gone.
 */
data class CurrentSession(
    val apiKeySessionId: String?,
    val apiKeySessionRefresh: String?
)

/**
 * A string resource id gives its text; any other message is shown as it is.
 */
internal fun Fragment.int2String(message: Any?): String =
    if (message is Int) getString(message) else message.toString()

/**
 * Shows the message in a long Snackbar on rootView.
 */
internal fun Fragment.snackError(message: String, rootView: View) {
    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show()
}
