package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.PoeRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.RegisterVehicleRequest
import java.io.IOException
import retrofit2.HttpException

/**
 * Wraps each SyrenixApi call in a Resource so callers never see network exceptions. Context is used
 * only to look up the user-facing error strings.
 */
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    /**
     * The zone id is passed to the API as given, even when it is null.
     */
    override suspend fun payPOE(zoneId: Long?, poeRequest: PoeRequest): Resource<Unit> {
        return try {
            // The stored cookies are read again on every call, so each request sends whatever
            // session value was saved last.
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.payPOE(cookies, zoneId, poeRequest)
            if (response.isSuccessful) {
                // Retrofit's body() can be null, for example on an empty 2xx response, so Success
                // may carry null here.
                Resource.Success(response.body())
            } else {
                // A non-2xx status does not throw. It becomes an Error with the generic failure
                // text and the server's error payload passed through errorBody.
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            // Connection failures and timeouts surface from Retrofit as IOException and are
            // reported as the server being unreachable.
            Resource.Error(
                context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun trackByZoneIdAndVehicleId(
        zoneId: Long?,
        vehicleId: Long?
    ): Resource<String> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.trackByZoneIdAndVehicleId(cookies, zoneId, vehicleId)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(
                context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun calculatePOEbarcode(
        zoneId: Long?,
        barcode: String
    ): Resource<IparkCalculateDTO> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.calculatePOEbarcode(cookies, zoneId, barcode)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(
                context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun registerVehicle(registerVehicleRequest: RegisterVehicleRequest): Resource<Vehicle> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.registerVehicle(cookies, registerVehicleRequest)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(
                context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }

    }
}
