/*
 * Entry point installed in the fragment component, through which Dagger Hilt supplies
 * UpdateVehicleFragment with its dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * OriginatingElement records UpdateVehicleFragment as the class this interface belongs to.
 */
@OriginatingElement(
        topLevelClass = UpdateVehicleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdateVehicleFragment_GeneratedInjector {
    void injectUpdateVehicleFragment(UpdateVehicleFragment updateVehicleFragment);
}
