/*
 * Entry point installed in FragmentComponent through which Dagger Hilt injects the dependencies of
 * HelpFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = HelpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HelpFragment_GeneratedInjector {
    /**
     * Called with the fragment itself, so the component can fill in its injectable members.
     */
    void injectHelpFragment(HelpFragment helpFragment);
}
