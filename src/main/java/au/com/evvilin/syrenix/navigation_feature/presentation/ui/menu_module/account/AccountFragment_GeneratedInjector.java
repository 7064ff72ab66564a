/*
 * Dagger Hilt entry point that lets the fragment component inject the dependencies of an
 * AccountFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountFragment_GeneratedInjector {
    /**
     * Receives the fragment instance whose injectable members the component fills in.
     */
    void injectAccountFragment(AccountFragment accountFragment);
}
