/*
 * Dagger Hilt entry point, scoped to FragmentComponent, for injecting the dependencies of
 * AddVehicleFragment2.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AddVehicleFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddVehicleFragment2_GeneratedInjector {
    /**
     * The fragment itself is passed in so the component can populate its injectable members.
     */
    void injectAddVehicleFragment2(AddVehicleFragment2 addVehicleFragment2);
}
