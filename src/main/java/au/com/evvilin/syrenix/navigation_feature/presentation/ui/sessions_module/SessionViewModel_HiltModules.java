/*
 * Registers SessionViewModel for Hilt in two Dagger modules. BindsModule puts it into a map of
 * ViewModel keyed by the class's full name, and KeyModule adds that same name to a set of strings.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SessionViewModel_HiltModules {
  private SessionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel")
    public abstract ViewModel binds(SessionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey text exactly, or the set entry and the map key would not line
      // up.
      return "au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel";
    }
  }
}
