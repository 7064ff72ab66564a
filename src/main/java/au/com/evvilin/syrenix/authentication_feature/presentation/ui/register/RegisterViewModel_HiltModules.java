/*
 * Registers RegisterViewModel with Dagger in two parts. BindsModule adds it to a ViewModel map
 * keyed by its fully qualified class name, and KeyModule puts that same name into a string set.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key text must equal the string that KeyModule.provide returns, so the two stay
     * aligned when the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterViewModel";
    }
  }
}
