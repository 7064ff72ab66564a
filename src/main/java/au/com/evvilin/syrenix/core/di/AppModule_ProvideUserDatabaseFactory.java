/*
 * Produces the ZoneDatabase by passing a Context to AppModule.INSTANCE.provideUserDatabase and
 * rejecting a null result.
 */
package au.com.evvilin.syrenix.core.di;

import android.content.Context;

import au.com.evvilin.syrenix.navigation_feature.data.database.cache.ZoneDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUserDatabaseFactory implements Factory<ZoneDatabase> {
  // Typed as Provider<Context>. get reads it once per call and passes the value on as app.
  private final Provider<Context> appProvider;

  public AppModule_ProvideUserDatabaseFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ZoneDatabase get() {
    // Every get goes through the module method again. Whether the same database object comes back
    // depends on that method and on any scoping outside this class.
    return provideUserDatabase(appProvider.get());
  }

  public static AppModule_ProvideUserDatabaseFactory create(Provider<Context> appProvider) {
    return new AppModule_ProvideUserDatabaseFactory(appProvider);
  }

  public static ZoneDatabase provideUserDatabase(Context app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserDatabase(app));
  }
}
