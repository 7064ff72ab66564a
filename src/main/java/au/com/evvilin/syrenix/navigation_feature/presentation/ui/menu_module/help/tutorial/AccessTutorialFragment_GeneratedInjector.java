/*
 * Entry point in FragmentComponent through which Dagger Hilt injects the dependencies of
 * AccessTutorialFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AccessTutorialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccessTutorialFragment_GeneratedInjector {
    /**
     * The component fills in the injectable members of the fragment passed here.
     */
    void injectAccessTutorialFragment(AccessTutorialFragment accessTutorialFragment);
}
