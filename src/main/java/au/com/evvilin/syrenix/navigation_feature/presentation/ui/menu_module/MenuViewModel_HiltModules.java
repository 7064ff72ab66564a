/*
 * Registers MenuViewModel with Dagger under its fully qualified class name. One module binds the
 * view model into a map of ViewModel keyed by that string, and the other adds the same string to a
 * set of keys.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuViewModel_HiltModules {
  private MenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must equal the one KeyModule provides, so the map entry and the set entry
     * refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel")
    public abstract ViewModel binds(MenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuViewModel";
    }
  }
}
