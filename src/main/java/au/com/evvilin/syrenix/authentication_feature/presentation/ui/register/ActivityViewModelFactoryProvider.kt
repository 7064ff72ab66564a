package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Return the default [Factory][ViewModelProvider.Factory] for creating
 * ViewModels from the activity hosting [activityOwner].
 */
public class ActivityViewModelFactoryProvider(
    public val activityOwner: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read at each call, not captured, so the fragment must be attached by
        // then.
        return activityOwner.requireActivity().defaultViewModelProviderFactory
    }
}
