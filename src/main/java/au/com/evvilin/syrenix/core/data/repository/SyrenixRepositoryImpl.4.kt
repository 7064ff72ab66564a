package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.SensorResponse
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.data.database.cache.ZoneDao
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class SyrenixRepositoryImpl @Inject constructor(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository,
    private val zoneDao: ZoneDao
) : SyrenixRepository {


    // Get sensor data only
    override suspend fun getSensorApi(): Resource<List<SensorResponse>> {
        return try {
            // The saved "cookies" value is sent with each request, so these calls rely on it being
            // stored first.
            val cookie = dataStoreRepository.getString("cookies")
            val response = api.getSensor(cookie)
            // A non-2xx reply becomes Error with the parsed error body as data; Success may wrap a
            // null body.
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else
                Resource.Error(
                    message =
                    context.resources.getString(
                        R.string.failure
                    ), data = errorBody(response.errorBody()!!.string())
                )
        } catch (e: IOException) {
            // Only IOException and HttpException become Error results; any other exception reaches
            // the caller.
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    // Save fav zone offline
    override suspend fun saveFavZone(entityCacheZone: EntityCacheZone): Resource<Unit> {
        return try {
            // Runs the DAO call on the IO dispatcher, so callers need not switch threads.
            withContext(Dispatchers.IO) {
                zoneDao.insertZones(entityCacheZone)
            }
            Resource.Success(Unit)
        } catch (e: IOException) {
            Resource.Error(
                message = e.message.toString()
            )
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    // Delete fav zone offline
    override suspend fun deleteFavZone(zoneId: Long?): Resource<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                // A null id skips the lookup and delete but still returns Success, so callers
                // cannot tell it from a real delete.
                zoneId?.let {
                    val zone = zoneDao.getZone(zoneId).dao_ZoneExternalID
                    // The record is deleted only when the stored zone has a non-null external ID;
                    // otherwise nothing changes and Success is still returned.
                    zone?.let {
                        zoneDao.deleteRecord(zoneId)
                    }
                }
            }
            Resource.Success(Unit)
        } catch (e: IOException) {
            Resource.Error(
                message = e.message.toString()
            )
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Same cookie and error handling as getSensorApi, for the user's vehicles.
     */
    override suspend fun getUserVehicle(): Resource<List<Vehicle>> {
        return try {
            val cookie = dataStoreRepository.getString("cookies")
            val response = api.getVehicle(cookie)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

}
