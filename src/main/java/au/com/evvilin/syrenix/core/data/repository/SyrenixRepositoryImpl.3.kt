package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

// Looks up zones and zone lists through the API, sending the stored cookie and mapping
// failures to resource messages.
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    override suspend fun findZoneById(zoneId: Long?): Resource<FindZoneResponse> {
        return try {
            // The cookie is read on every request, so a value stored during the session is picked
            // up on the next call.
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.findZoneById(cookies, zoneId)
            // A Response return type means Retrofit does not throw on a non-2xx status; only 2xx
            // codes take the success branch.
            return if (response.isSuccessful) {
                // The body can be null, so Success may carry null.
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            // IOException covers network failures such as no connection or timeouts. Any other
            // exception type, including one from a failed cookie read, is not caught here.
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun getAllZonePayCountryById(countryId: Long?): Resource<List<FindZoneResponse>> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getAllZonePayCountryById(cookies, countryId)
            return if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun getFavoriteZones(): Resource<List<SavedZone>> {
        return try {
            var locations: List<SavedZone>? = null
            // The cookie read and the request both run on the IO dispatcher; anything thrown
            // inside withContext still reaches the catch blocks below.
            withContext(Dispatchers.IO) {
                val cookies = dataStoreRepository.getString("cookies")
                // The call yields the list itself rather than a Response, so a non-2xx status
                // arrives here as a thrown HttpException instead of an unsuccessful response.
                val response = api.getFavoriteZones(cookies)
                locations = response
            }

            // Holds null if the call returned no list.
            return Resource.Success(locations)
        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun getPayZonesForGeoRegion(
        nelat: String?,
        nelng: String?,
        swlat: String?,
        swlng: String?
    ): Resource<List<FindZoneResponse>> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.findPayZonesForGeoRegion(cookies, nelat, nelng, swlat, swlng)
            return if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }
}
