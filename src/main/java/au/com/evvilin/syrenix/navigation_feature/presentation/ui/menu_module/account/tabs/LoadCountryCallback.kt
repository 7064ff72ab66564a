package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dialog callback in [au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.UserDetailsFragment]
 * that loads the list of countries.
 *
 * Delegates directly to [au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.UserDetailsFragment.loadCountryApi].
 */
internal class LoadCountryCallback(
    private val fragment: UserDetailsFragment
) : (MaterialDialog) -> Unit {
    /**
     * The dialog argument is ignored, and every invocation starts a new country load.
     */
    override fun invoke(it: MaterialDialog) {
        fragment.loadCountryApi()
    }
}
