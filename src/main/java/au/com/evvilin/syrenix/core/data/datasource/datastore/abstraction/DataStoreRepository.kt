package au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction

/**
 * Key-value settings that outlive the process: the session cookie, the saved login, and the
 * user's last choices. Each call suspends until the store has answered or written.
 */
interface DataStoreRepository {

    suspend fun putString(key: String, value: String)

    suspend fun putInt(key: String, value: Int)

    suspend fun putLong(key: String, value: Long)

    suspend fun putBoolean(key: String, value: Boolean)

    /**
     * Returns "" when the key is unset, so the value can be sent as a header as it is.
     */
    suspend fun getString(key: String): String

    /**
     * The number and boolean getters return null when the key is unset or holds another type.
     */
    suspend fun getInt(key: String): Int?

    suspend fun getLong(key: String): Long?

    suspend fun getBoolean(key: String): Boolean?
}
