/*
 * Dagger Hilt entry point, installed in FragmentComponent, through which UserDetailsFragment gets
 * its dependencies injected.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = UserDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserDetailsFragment_GeneratedInjector {
    /**
     * The component is handed the fragment itself and fills in its injectable members.
     */
    void injectUserDetailsFragment(UserDetailsFragment userDetailsFragment);
}
