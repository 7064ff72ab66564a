/*
 * Dagger Hilt entry point for injecting the dependencies of VehicleFragment within the
 * fragment-scoped component.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = VehicleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VehicleFragment_GeneratedInjector {
    /**
     * The component populates the injectable members of the fragment passed here.
     */
    void injectVehicleFragment(VehicleFragment vehicleFragment);
}
