/*
 * Supplies the ChangeTempViewModel key string from KeyModule.provide as a Factory<String>, through
 * one shared instance.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeTempViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeTempViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(ChangeTempViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class creates INSTANCE only when create first touches it. JVM class initialization
  // runs once, so every create call returns the same object.
  private static final class InstanceHolder {
    private static final ChangeTempViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeTempViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
