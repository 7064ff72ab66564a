package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.BeaconTicketResponse
import au.com.evvilin.syrenix.core.data.datasource.model.GateCountResponse
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.BeaconTicketRequest
import retrofit2.HttpException
import java.io.IOException

class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) :
    SyrenixRepository {

    override suspend fun getStartGateCounts(zId: Int?): Resource<GateCountResponse> {
        try {
            // Every call sends the stored "cookies" value with the request.
            val response = api.getStartGateCounts(dataStoreRepository.getString("cookies"), zId)
            if (response.isSuccessful) {
                // body() may be null even on success; it is passed through unchanged.
                return Resource.Success(response.body())
            } else {
                // The error body is read here without an inner try, so an IOException while
                // reading it ends in the cant_reach_server result, not failure.
                return Resource.Error(context.resources.getString(R.string.failure), errorBody(response.errorBody()!!.string()))
            }
        } catch (exception: IOException) {
            // Network failures such as no connection or a timeout arrive here as IOException.
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (exception: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun startBeaconTicket(beaconTicketRequest: BeaconTicketRequest): Resource<BeaconTicketResponse> {
        try {
            val response = api.startBeaconTicket(dataStoreRepository.getString("cookies"), beaconTicketRequest)
            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
                // A 417 status returns only its code, with no message and before the error body is
                // read, so callers can tell this case apart from other failures.
                if (response.code() == 417) return Resource.ErrorCode(response.code())

                var errorMessage = ""
                // If reading the error body fails, the exception is logged and the message stays
                // empty, so the result is still the failure error and not cant_reach_server.
                try {
                    errorMessage = response.errorBody()!!.string()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
                return Resource.Error(context.resources.getString(R.string.failure), errorMessage)
            }
        } catch (exception: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (exception: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun startBeaconPermitTicket(beaconTicketRequest: BeaconTicketRequest): Resource<BeaconTicketResponse> {
        try {
            val response = api.startPermitBeaconTicket(dataStoreRepository.getString("cookies"), beaconTicketRequest)
            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
                // As in startBeaconTicket, a 417 status returns only its code so callers can tell
                // it apart from other failures.
                if (response.code() == 417) return Resource.ErrorCode(response.code())
                var errorMessage = ""
                try {
                    errorMessage = response.errorBody()!!.string()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
                return Resource.Error(context.resources.getString(R.string.failure), errorMessage)
            }
        } catch (exception: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (exception: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun stopGateCounts(zId: Int?): Resource<GateCountResponse> {
        try {
            val response = api.getStopGateCounts(dataStoreRepository.getString("cookies"), zId)
            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
                return Resource.Error(context.resources.getString(R.string.failure), errorBody(response.errorBody()!!.string()))
            }
        } catch (exception: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (exception: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

}
