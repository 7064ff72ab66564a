/*
 * Entry point installed in FragmentComponent through which Dagger Hilt injects the dependencies of
 * GettingStartedFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GettingStartedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GettingStartedFragment_GeneratedInjector {
    /**
     * Called with the fragment itself; the component then fills in its injectable members.
     */
    void injectGettingStartedFragment(GettingStartedFragment gettingStartedFragment);
}
