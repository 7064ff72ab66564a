/*
 * Supplies Utils from AppModule.INSTANCE.provideUtils, which takes no arguments. The factory
 * therefore holds no providers, and a single instance serves every create call.
 */
package au.com.evvilin.syrenix.core.di;

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUtilsFactory implements Factory<Utils> {
  @Override
  public Utils get() {
    return provideUtils();
  }

  public static AppModule_ProvideUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Utils provideUtils() {
    // Throws if the module returns null, so injected Utils fields such as SplashFragment.utils
    // never get null from this path.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUtils());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideUtilsFactory INSTANCE = new AppModule_ProvideUtilsFactory();
  }
}
