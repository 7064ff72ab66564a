/*
 * Exposes KeyModule's class-name string as a Dagger Factory. create returns one shared instance
 * from a holder class, and get and the static provide both delegate to KeyModule.provide. The
 * result passes through a not-null check that throws if it is ever null.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayBookingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first use of create, which gives a single instance without
   * explicit synchronisation.
   */
  private static final class InstanceHolder {
    private static final PayBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayBookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
