/*
 * Registers ChangeTempViewModel under its fully qualified class name. BindsModule puts the
 * instance into a map of ViewModel keyed by that string, and KeyModule adds the same string to a
 * set of keys.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeTempViewModel_HiltModules {
  // The private constructor means the outer class only groups the two nested modules and is never
  // instantiated.
  private ChangeTempViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds keys to delegate implementations
    @Binds
    @IntoMap
    @StringKey("au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTempViewModel")
    public abstract ViewModel binds(ChangeTempViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Provides keys to be merged into the multibound set
    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds character for character, or the key set and
      // the map would not line up for this view model.
      return "au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTempViewModel";
    }
  }
}
