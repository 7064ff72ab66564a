/*
 * Dagger Hilt entry point in the fragment component for injecting the dependencies of
 * PurchaseTutorialFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * OriginatingElement names PurchaseTutorialFragment as the class this interface serves.
 */
@OriginatingElement(
        topLevelClass = PurchaseTutorialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseTutorialFragment_GeneratedInjector {
    void injectPurchaseTutorialFragment(PurchaseTutorialFragment purchaseTutorialFragment);
}
