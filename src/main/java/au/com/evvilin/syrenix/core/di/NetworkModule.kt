/*
 * Builds the networking stack as Hilt singletons. A logging interceptor feeds an OkHttp client
 * that has a disk cache and persistent cookies. That client backs a Retrofit builder using the
 * Jackson mapper configured here, and the builder is built into the SyrenixApi service. Each
 * provider depends on the one before it.
 */
package au.com.evvilin.syrenix.core.di

import android.content.Context

import au.com.evvilin.syrenix.BuildConfig
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.joda.JodaModule
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

import timber.log.Timber

@Suppress("WeakerAccess")
@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {


    @Singleton
    @Provides
    fun providesOkHttpClient(
        @ApplicationContext context: Context,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {

        val cacheDir = context.cacheDir
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB response cache in the app's cache
        // directory.
        val cacheSize = 10 * 1024 * 1024
        val cache = Cache(cacheDir, cacheSize.toLong())



        // Cookies are held in memory by SetCookieCache and written to shared preferences, so they
        // survive app restarts.
        val cookieJar = PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(context)
        )


        // Connect and read timeouts are two minutes each. With retries off, a failed connection
        // surfaces as an error instead of being retried.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .cache(cache)
            .cookieJar(cookieJar)
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .retryOnConnectionFailure(false)
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient): Retrofit.Builder {
        // Returned unbuilt; provideApiService calls build. The mapper comes from a direct call to
        // getObjectMapper rather than from the injected singleton, so it is a separate instance.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BuildConfig.baseUrl("https://api.service.example/"))
            .addConverterFactory(
                JacksonConverterFactory.create(
                    getObjectMapper()
                )
            )
    }

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit.Builder): SyrenixApi {
        return retrofit.build().create(SyrenixApi::class.java)
    }

    /**
     * configure returns the same mapper, so the chain edits objectMapper in place. Empty arrays
     * and strings read as null objects, unknown JSON fields are ignored, enums match on toString,
     * and Joda time types are supported.
     */
    @Singleton
    @Provides
    fun getObjectMapper(): ObjectMapper {
        val objectMapper = ObjectMapper()
        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true)
            .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.READ_ENUMS_USING_TO_STRING, true)

            .registerModule(JodaModule())

        return objectMapper

    }

    @Singleton
    @Provides
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val logger = object : LoggingInterceptor() {}
        val interceptor = HttpLoggingInterceptor(logger)
        // BODY logs request and response lines, headers and bodies, each passed to Timber under
        // the HTTP tag at debug level.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    open class LoggingInterceptor : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.tag("HTTP").d(message)
        }
    }
}
