/*
 * Registers NavigationViewModel through Dagger multibindings in two modules: KeyModule adds the
 * fully qualified class name to a string set, and BindsModule puts the view model into a ViewModel
 * map under that same string key.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Dagger modules that register the View Model under its class name.
 */
public final class NavigationViewModel_HiltModules {
  private NavigationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character, because this text is the only
      // link between the set entry and the map key.
      return "au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel")
    public abstract ViewModel binds(NavigationViewModel viewmodel);
  }
}
