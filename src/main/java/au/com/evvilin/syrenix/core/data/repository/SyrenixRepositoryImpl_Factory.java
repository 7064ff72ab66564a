/*
 * Builds SyrenixRepositoryImpl by pulling an API client, a Context, a DataStoreRepository and a
 * ZoneDao from their providers on each get. It passes them to newInstance, which calls the
 * constructor directly. create and the public constructor only store the four providers, so no
 * value is resolved until get runs, and a failing provider surfaces only then.
 */
package au.com.evvilin.syrenix.core.data.repository;

import android.content.Context;

import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository;
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi;
import au.com.evvilin.syrenix.navigation_feature.data.database.cache.ZoneDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SyrenixRepositoryImpl from a ZoneDao, while AppModule_ProvideMyRepositoryFactory receives a
 * whole ZoneDatabase. Keep the parameter order of newInstance in step with the constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyrenixRepositoryImpl_Factory implements Factory<SyrenixRepositoryImpl> {
  private final Provider<SyrenixApi> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<ZoneDao> zoneDaoProvider;

  public SyrenixRepositoryImpl_Factory(Provider<SyrenixApi> apiProvider,
      Provider<Context> contextProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<ZoneDao> zoneDaoProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.zoneDaoProvider = zoneDaoProvider;
  }

  @Override
  public SyrenixRepositoryImpl get() {
    // Providers are queried in field order: api, context, data store, DAO. If one throws, the
    // later ones are not called.
    return newInstance(apiProvider.get(), contextProvider.get(), dataStoreRepositoryProvider.get(), zoneDaoProvider.get());
  }

  public static SyrenixRepositoryImpl_Factory create(Provider<SyrenixApi> apiProvider,
      Provider<Context> contextProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<ZoneDao> zoneDaoProvider) {
    return new SyrenixRepositoryImpl_Factory(apiProvider, contextProvider, dataStoreRepositoryProvider, zoneDaoProvider);
  }

  public static SyrenixRepositoryImpl newInstance(SyrenixApi api, Context context,
      DataStoreRepository dataStoreRepository, ZoneDao zoneDao) {
    // The result is not passed through checkNotNullFromProvides, unlike in
    // AppModule_ProvideMyRepositoryFactory, because a constructor cannot return null.
    return new SyrenixRepositoryImpl(api, context, dataStoreRepository, zoneDao);
  }
}
