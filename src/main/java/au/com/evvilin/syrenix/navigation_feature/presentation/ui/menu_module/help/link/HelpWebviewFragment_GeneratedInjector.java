/*
 * Dagger Hilt entry point, in the fragment component, for injecting the dependencies of
 * HelpWebviewFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.link;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * OriginatingElement ties this interface to HelpWebviewFragment as its source class.
 */
@OriginatingElement(
        topLevelClass = HelpWebviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HelpWebviewFragment_GeneratedInjector {
    void injectHelpWebviewFragment(HelpWebviewFragment helpWebviewFragment);
}
