/*
 * Dagger Hilt entry point, scoped to FragmentComponent, for injecting the dependencies of
 * BookingTutorialFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BookingTutorialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BookingTutorialFragment_GeneratedInjector {
    /**
     * The fragment itself is handed in, and the component populates its injectable members.
     */
    void injectBookingTutorialFragment(BookingTutorialFragment bookingTutorialFragment);
}
