/*
 * Wraps RegisterViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String; get and the
 * static provide return the same checked value, and a null from the module throws
 * NullPointerException instead.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded only when create first touches it, so the one instance is made lazily and every create
  // call returns that same object.
  private static final class InstanceHolder {
    private static final RegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
