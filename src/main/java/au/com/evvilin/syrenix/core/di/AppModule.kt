/*
 * Provides the app's singleton-scoped Hilt bindings: the repository, a Timber tree, preferences,
 * the Utils object, the data store repository and the Room database. The repository is built from
 * the API, the data store and the database's zone DAO. Each provider runs at most once per
 * application component, so every injection point shares one instance of each.
 */
package au.com.evvilin.syrenix.core.di

import android.content.Context

import androidx.room.Room

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.datastore.implementation.DataStoreRepositoryImpl
import au.com.evvilin.syrenix.core.data.datasource.preference.AppPrefs
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.data.repository.SyrenixRepositoryImpl
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.data.database.cache.ZoneDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The data store repository is passed positionally between named arguments. Kotlin allows this
     * only because it is the constructor's third parameter, so reordering the constructor's
     * parameters would break this call.
     */
    @Provides
    @Singleton
    fun provideMyRepository(
        api: SyrenixApi,
        @ApplicationContext context: Context,
        dataStoreRepository: DataStoreRepository,
        zoneDatabase: ZoneDatabase
    ): SyrenixRepository = SyrenixRepositoryImpl(
        api = api,
        context = context,
        dataStoreRepository,
        zoneDao = zoneDatabase.zoneDao
    )


    @Provides
    @Singleton
    fun providesTimberTree(): Timber.Tree {
        /**
         * A tree which discards all log output.
         */
        class ReportingTree : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            }
        }
        return ReportingTree()
    }

    @Provides
    @Singleton
    fun provideAppPrefs(
        @ApplicationContext context: Context
    ): AppPrefs {
        return AppPrefs(context)
    }

    /**
     * Utils is returned without being constructed, so it is a Kotlin object, and this binding only
     * exposes that single instance for injection.
     */
    @Provides
    @Singleton
    fun provideUtils(): Utils {
        return Utils
    }

    @Provides
    @Singleton
    fun provideDataStoreRepository(@ApplicationContext app: Context): DataStoreRepository =
        DataStoreRepositoryImpl(app)

    @Provides
    @Singleton
    fun provideUserDatabase(@ApplicationContext app: Context): ZoneDatabase {
        // A single Room database file named "syrenix_db"; being a singleton, only one instance opens
        // it.
        return Room.databaseBuilder(app, ZoneDatabase::class.java, "syrenix_db")
            .build()
    }
}
