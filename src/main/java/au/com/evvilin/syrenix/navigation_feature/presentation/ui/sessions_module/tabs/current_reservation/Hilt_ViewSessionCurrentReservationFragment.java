package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation;

import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.current.ViewCurrentReservationFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_ViewSessionCurrentReservationFragment extends ViewCurrentReservationFragment {
  private boolean injected = false;

  Hilt_ViewSessionCurrentReservationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ViewSessionCurrentReservationFragment_GeneratedInjector) this.generatedComponent()).injectViewSessionCurrentReservationFragment(UnsafeCasts.<ViewSessionCurrentReservationFragment>unsafeCast(this));
    }
  }
}
