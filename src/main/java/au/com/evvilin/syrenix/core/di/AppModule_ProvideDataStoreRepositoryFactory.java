/*
 * Supplies the app's DataStoreRepository to Dagger by handing a Context from its provider to
 * AppModule.provideDataStoreRepository.
 */
package au.com.evvilin.syrenix.core.di;

import android.content.Context;

import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDataStoreRepositoryFactory implements Factory<DataStoreRepository> {
  private final Provider<Context> appProvider;

  public AppModule_ProvideDataStoreRepositoryFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DataStoreRepository get() {
    // Nothing is cached here: each get() fetches a Context and asks AppModule for a repository
    // again.
    return provideDataStoreRepository(appProvider.get());
  }

  public static AppModule_ProvideDataStoreRepositoryFactory create(Provider<Context> appProvider) {
    return new AppModule_ProvideDataStoreRepositoryFactory(appProvider);
  }

  public static DataStoreRepository provideDataStoreRepository(Context app) {
    // A null result from AppModule throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataStoreRepository(app));
  }
}
