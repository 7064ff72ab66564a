/*
 * Entry point in FragmentComponent through which Dagger Hilt injects the dependencies of
 * RegisterCreditCardFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RegisterCreditCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterCreditCardFragment_GeneratedInjector {
    /**
     * Takes the fragment instance, and the component fills in its injectable members when this is
     * called.
     */
    void injectRegisterCreditCardFragment(RegisterCreditCardFragment registerCreditCardFragment);
}
