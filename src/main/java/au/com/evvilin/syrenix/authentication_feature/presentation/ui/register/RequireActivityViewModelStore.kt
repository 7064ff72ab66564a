/*
 * Supplies the host activity's ViewModelStore as a function, so ViewModels are kept at activity
 * scope.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Return the ViewModelStore of the activity hosting [activityOwner].
 */
public class RequireActivityViewModelStore(
    public val activityOwner: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached to an activity.
        return activityOwner.requireActivity().viewModelStore
    }
}
