package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.ExitBeaconRequest
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

// Suspending repository calls that open a gate, track a barcode and stop beacon tickets;
// each outcome or failure is turned into a Resource.
class SyrenixRepositoryImpl @Inject constructor(
    private val context: Context,
    private val api: SyrenixApi,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    /**
     * Null zone or gate ids are passed to the API unchanged.
     */
    override suspend fun openGate(zoneID : Int?, gateID: Int?): Resource<Unit> {

        try {

            // The stored session cookies are read again on every call, so each request uses the
            // latest value saved under "cookies".
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.openGate(cookies, zoneID, gateID)
            if (response.isSuccessful) {
                // A successful response may carry no body, so Success can hold null.
                return Resource.Success(response.body())
            } else {
                // An IOException while reading the error body falls through to the catch below and
                // is reported as an unreachable server.
                return Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            // IOException covers transport failures such as a lost connection or timeout, where no
            // response arrived.
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun trackByBarCode(zId: Long?, barcode: String): Resource<String> {
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.trackByBarCode(cookies, zId, barcode)
            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
                return Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun stopBeaconTicket(beaconTicketRequest: ExitBeaconRequest): Resource<Unit> {
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.stopBeaconTicket(cookies, beaconTicketRequest)
            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
                return Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {

            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun stopPermitBeaconTicket(beaconTicketRequest: ExitBeaconRequest): Resource<Unit> {
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.stopPermitBeaconTicket(cookies, beaconTicketRequest)
            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else if(response.code()==417){
                return Resource.ErrorCode(response.code())
            }else {
                // The failure message is still returned with no body detail if the body is absent
                // or unreadable.
                var errorBody = ""
                // Reading the error body can throw IOException; catching it here keeps a server
                // rejection from being reported as an unreachable server.
                try {
                    errorBody = response.errorBody()!!.string()
                } catch (e: java.io.IOException) {
                    e.printStackTrace()
                }
                return Resource.Error(
                    context.resources.getString(R.string.failure), errorBody
                )
            }
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }
}
