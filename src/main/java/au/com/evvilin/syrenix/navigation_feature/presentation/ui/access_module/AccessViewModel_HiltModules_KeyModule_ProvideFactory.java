/*
 * Supplies the AccessViewModel key string as a Dagger Factory; get() and provide() both return
 * KeyModule's value after a non-null check.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only on the first create() call, so the shared instance is built lazily without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final AccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
