/*
 * Registers BarcodeViewModel with Hilt through two Dagger modules. BindsModule puts the injected
 * instance into a ViewModel map under its class name, and KeyModule adds that same name to a set
 * of strings.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BarcodeViewModel_HiltModules {
  private BarcodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string that KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeViewModel")
    public abstract ViewModel binds(BarcodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeViewModel";
    }
  }
}
