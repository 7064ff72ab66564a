/*
 * Registers LoginViewModel with Dagger in two parts. BindsModule adds it to a ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginViewModel";
    }
  }
}
