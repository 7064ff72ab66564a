/*
 * Builds the OkHttpClient by drawing a Context and an HttpLoggingInterceptor from their providers
 * and passing both to NetworkModule.INSTANCE.providesOkHttpClient. create and the constructor only
 * store the two providers, and get resolves them in order, context first. The static
 * providesOkHttpClient can also be called directly with values already in hand.
 */
package au.com.evvilin.syrenix.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  // The interceptor comes from its own binding, so how it is configured is decided where that
  // binding is defined, not here.
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Context is resolved before the interceptor, so if the Context provider throws, the
    // interceptor provider is never called. Each get asks the module for a client again.
    return providesOkHttpClient(contextProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(contextProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(Context context,
      HttpLoggingInterceptor loggingInterceptor) {
    // Throws at once if the module returns null, so a null client never reaches a consumer of this
    // binding.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOkHttpClient(context, loggingInterceptor));
  }
}
