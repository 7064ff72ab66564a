/*
 * Turns a Retrofit.Builder from its provider into the SyrenixApi service by calling
 * NetworkModule.INSTANCE.provideApiService on each get, then rejects a null result.
 */
package au.com.evvilin.syrenix.core.di;

import au.com.evvilin.syrenix.core.data.remote.SyrenixApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideApiServiceFactory implements Factory<SyrenixApi> {
  // Provides a builder rather than a built Retrofit, so the module method receives the builder
  // itself and works out how the API interface is created from it.
  private final Provider<Retrofit.Builder> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyrenixApi get() {
    return provideApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static SyrenixApi provideApiService(Retrofit.Builder retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so no null SyrenixApi is
    // handed out.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
