package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import android.widget.Toast
import au.com.evvilin.syrenix.R
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Input callback for the delete-account password dialog in [UserDetailsFragment].
 *
 * 1. The entered text is stored in [UserDetailsFragment.password].
 * 2. It is compared case-sensitively against [au.com.evvilin.syrenix.login_feature.presentation.viewModel.LoginViewModel.password].
 * 3. On a match the account deletion is triggered via [UserDetailsFragment.deleteAccountApi].
 * 4. On a mismatch a [Toast] is shown instead.
 */
internal class DeleteAccountPasswordCallback(
    private val fragment: UserDetailsFragment
) : (MaterialDialog, CharSequence) -> Unit {
    /**
     * The entered password is also kept on the fragment.
     */
    override fun invoke(dialog: MaterialDialog, text: CharSequence) {
        fragment.password = text.toString()
        // ignoreCase is false, so "Secret" and "secret" do not match.
        if (fragment.loginViewModel.password.equals(fragment.password, false)) {
            // The non-null assertion cannot fail here, because password was assigned a non-null
            // String just above.
            fragment.deleteAccountApi(fragment.password!!)
        } else {
            // On a mismatch the dialog text is not used further, and no deletion is started.
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.error_incorrect_password),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
