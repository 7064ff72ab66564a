/*
 * Registers ZonesViewModel in two Dagger modules that use the same fully qualified class-name
 * string. BindsModule puts the view model into a String-keyed map of ViewModel instances, and
 * KeyModule adds the same string to a set of keys.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ZonesViewModel_HiltModules {
  private ZonesViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string returned by KeyModule.provide(). If the two differ, the
     * map entry and the key set no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel")
    public abstract ViewModel binds(ZonesViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel";
    }
  }
}
