/*
 * Obtains AppPrefs through AppModule.INSTANCE.provideAppPrefs rather than the AppPrefs
 * constructor. It feeds that method a Context taken from the provider on each get.
 */
package au.com.evvilin.syrenix.core.di;

import android.content.Context;

import au.com.evvilin.syrenix.core.data.datasource.preference.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppPrefsFactory implements Factory<AppPrefs> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs(contextProvider.get());
  }

  public static AppModule_ProvideAppPrefsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppPrefsFactory(contextProvider);
  }

  public static AppPrefs provideAppPrefs(Context context) {
    // Throws at once if the module method returns null, so a null AppPrefs never reaches a
    // consumer through this binding.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppPrefs(context));
  }
}
