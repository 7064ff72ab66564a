/*
 * Supplies KeyModule's class-name string through a Dagger factory, sharing one stateless instance
 * among all callers.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayTicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is created when InstanceHolder is first accessed, which gives a lazily built
    // singleton without any locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key fails at
    // injection instead of being passed on.
    return Preconditions.checkNotNullFromProvides(PayTicketViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PayTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayTicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
