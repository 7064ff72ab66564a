/*
 * Registers AccessViewModel with Hilt through two Dagger modules: BindsModule puts it in a map
 * under its full class name, and KeyModule adds that same name to a string set.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccessViewModel_HiltModules {
  private AccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule returns, or the two registrations no longer
     * match.
     */
    @Binds
    @IntoMap
    @StringKey("au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel")
    public abstract ViewModel binds(AccessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel";
    }
  }
}
