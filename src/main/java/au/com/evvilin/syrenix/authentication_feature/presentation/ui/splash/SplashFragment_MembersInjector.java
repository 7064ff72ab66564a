/*
 * Fills the utils field of a SplashFragment from a Provider<Utils>. injectMembers asks the
 * provider for a value on each call and hands it to the static injectUtils, which writes the field
 * directly.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.splash;

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<Utils> utilsProvider;

  public SplashFragment_MembersInjector(Provider<Utils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<Utils> utilsProvider) {
    return new SplashFragment_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectUtils(instance, utilsProvider.get());
  }

  // Assigns the field directly, so utils cannot be private in SplashFragment. Passing null stores
  // null, since there is no check.
  public static void injectUtils(SplashFragment instance, Utils utils) {
    instance.utils = utils;
  }
}
