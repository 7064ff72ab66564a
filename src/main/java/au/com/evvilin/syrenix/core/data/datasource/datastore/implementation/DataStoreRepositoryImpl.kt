package au.com.evvilin.syrenix.core.data.datasource.datastore.implementation

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository

import java.io.IOException

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * One file per process: DataStore allows a single instance for a file, so the delegate sits at
 * the top level and every DataStoreRepositoryImpl shares it.
 */
private val Context.syrenixDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "syrenix_settings"
)

class DataStoreRepositoryImpl(context: Context) : DataStoreRepository {

    private val dataStore = context.applicationContext.syrenixDataStore

    override suspend fun putString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    override suspend fun putInt(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    override suspend fun putLong(key: String, value: Long) {
        dataStore.edit { it[longPreferencesKey(key)] = value }
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    override suspend fun getString(key: String): String =
        read(key) as? String ?: ""

    override suspend fun getInt(key: String): Int? = read(key) as? Int

    override suspend fun getLong(key: String): Long? = read(key) as? Long

    override suspend fun getBoolean(key: String): Boolean? = read(key) as? Boolean

    /**
     * Keys are matched by name only, so a key written with one type and read with another gives
     * the stored value; the typed getters turn a wrong type into their unset result instead of
     * throwing. A file that cannot be read counts as empty.
     */
    private suspend fun read(key: String): Any? {
        val preferences = dataStore.data
            .catch { e -> if (e is IOException) emit(emptyPreferences()) else throw e }
            .first()
        return preferences.asMap().entries.firstOrNull { it.key.name == key }?.value
    }
}
