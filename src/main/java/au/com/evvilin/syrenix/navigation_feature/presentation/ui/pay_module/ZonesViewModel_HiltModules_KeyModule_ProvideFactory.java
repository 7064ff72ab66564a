/*
 * Supplies the ZonesViewModel key string to the graph. get() and the static provide() both
 * delegate to KeyModule.provide() with a non-null check, and create() returns one shared factory
 * held in a holder class.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZonesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ZonesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ZonesViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder on first access to INSTANCE, so the single factory is created
  // lazily and only once.
  private static final class InstanceHolder {
    private static final ZonesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZonesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
