/*
 * Resolves the SyrenixRepository binding. get draws the API, Context, DataStoreRepository and
 * ZoneDatabase from their providers in that order and hands them to provideMyRepository, which
 * delegates to AppModule.INSTANCE and rejects a null result.
 */
package au.com.evvilin.syrenix.core.di;

import android.content.Context;

import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi;
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;
import au.com.evvilin.syrenix.navigation_feature.data.database.cache.ZoneDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SyrenixRepository interface through AppModule, which is passed the ZoneDatabase
 * rather than a DAO.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMyRepositoryFactory implements Factory<SyrenixRepository> {
  // Each provider is read on every get call, so this class shares no repository between calls. Any
  // reuse depends on how the providers and this factory are wrapped by their users.
  private final Provider<SyrenixApi> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<ZoneDatabase> zoneDatabaseProvider;

  public AppModule_ProvideMyRepositoryFactory(Provider<SyrenixApi> apiProvider,
      Provider<Context> contextProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<ZoneDatabase> zoneDatabaseProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.zoneDatabaseProvider = zoneDatabaseProvider;
  }

  @Override
  public SyrenixRepository get() {
    // Order follows the parameters of provideMyRepository. If an earlier provider throws, later
    // ones such as the database provider are never asked.
    return provideMyRepository(apiProvider.get(), contextProvider.get(), dataStoreRepositoryProvider.get(), zoneDatabaseProvider.get());
  }

  public static AppModule_ProvideMyRepositoryFactory create(Provider<SyrenixApi> apiProvider,
      Provider<Context> contextProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<ZoneDatabase> zoneDatabaseProvider) {
    return new AppModule_ProvideMyRepositoryFactory(apiProvider, contextProvider, dataStoreRepositoryProvider, zoneDatabaseProvider);
  }

  public static SyrenixRepository provideMyRepository(SyrenixApi api, Context context,
      DataStoreRepository dataStoreRepository, ZoneDatabase zoneDatabase) {
    // AppModule.INSTANCE is the module's single object, so this is a plain method call on it.
    // checkNotNullFromProvides throws if that call returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMyRepository(api, context, dataStoreRepository, zoneDatabase));
  }
}
