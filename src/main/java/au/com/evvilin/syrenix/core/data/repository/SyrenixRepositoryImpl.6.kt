package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.BeaconTicketResponse
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.data.datasource.model.PermitBeaconTicketResponse
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * Each call reads the stored session cookies, sends them with the request and maps the result to a
 * Resource: the body on success, the server's error text on an unsuccessful response, or a
 * localized message when the request throws.
 */
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    override suspend fun getActiveBeacon(): Resource<List<BeaconTicketResponse>> {
        return try {
            // Read on every call, so the request carries whatever cookies are stored at that
            // moment.
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getActiveBeaconTicket(cookies)
            if (response.isSuccessful) {
                Timber.e("TEST2 SUCCESS ")
                // body() can be null even on a successful response; it is wrapped as returned.
                Resource.Success(response.body())
            } else {
                // Stays empty if the error body cannot be read, so the caller still gets an Error.
                var errorString = ""
                // Catching here keeps a failed error-body read from being reported as an
                // unreachable server.
                try {
                    errorString = response.errorBody()!!.string()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                Resource.Error(context.resources.getString(R.string.failure), errorString)
            }
        } catch (e: IOException) {
            // Connection and timeout failures end up here rather than as an unsuccessful response.
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun getActivePermitBeacon(): Resource<PermitBeaconTicketResponse> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getActivePermitBeaconTicket(cookies)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                // Unlike getActiveBeacon, an IOException while reading the error body reaches the
                // outer catch.
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun stopTicket(ticketID: Long?): Resource<Ticket> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.stopTicket(cookies, ticketID)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun calculatePOE(zoneId: Long?, vehicleId: Long?): Resource<IparkCalculateDTO> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.calculatePOE(cookies, zoneId, vehicleId)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

}
