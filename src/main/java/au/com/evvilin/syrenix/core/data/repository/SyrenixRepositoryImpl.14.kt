package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.VehicleRequest
import java.io.IOException
import retrofit2.HttpException

// Each call reads the stored cookie and maps failures to error resources.
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    /**
     * Only IOException and HttpException are turned into Error resources; any other exception
     * reaches the caller. A null vehicleId is passed to the API unchanged.
     */
    override suspend fun deleteVehicle(
        vehicleId: Long?
    ): Resource<Unit> {
        return try {
            // The cookie is read from the data store on every call, so whatever value was stored
            // last is the one sent.
            val response = api.deleteVehicle(
                cookie = dataStoreRepository.getString("cookies"),
                vehicleId = vehicleId,
            )
            // isSuccessful covers only HTTP codes 200 to 299; any other status becomes an Error
            // carrying the failure text and the error body string.
            if (response.isSuccessful)
                Resource.Success(response.body())
            else
                Resource.Error(context.resources.getString(R.string.failure), errorBody(response.errorBody()!!.string()))

        }catch (e: IOException){
            // A network-level failure with no HTTP response is reported as "can't reach server".
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        }catch (e: HttpException){
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun updateVehicle(
        vehicleRequest: VehicleRequest
    ): Resource<Vehicle> {
        return try {
            val response = api.updateVehicle(
                cookie = dataStoreRepository.getString("cookies"),
                vehicleRequest = vehicleRequest,
            )
            if (response.isSuccessful)
                // Retrofit's body() can be null, for example when the response has no content, and
                // it is wrapped as is.
                Resource.Success(response.body())
            else
                Resource.Error(context.resources.getString(R.string.failure), errorBody(response.errorBody()!!.string()))

        }catch (e: IOException){
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        }catch (e: HttpException){
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun getActiveTickets(): Resource<List<Ticket>> {
        return try {
            val response = api.getActiveTickets(
                cookie = dataStoreRepository.getString("cookies"),
            )
            if (response.isSuccessful)
                Resource.Success(response.body())
            else
                Resource.Error(context.resources.getString(R.string.failure), errorBody(response.errorBody()!!.string()))

        }catch (e: IOException){
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        }catch (e: HttpException){
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * A null customerId is forwarded to the API without a check.
     */
    override suspend fun getActivePermit(customerId: Long?): Resource<List<Permit>> {
        return try {
            val response = api.getActivePermit(
                cookie = dataStoreRepository.getString("cookies"),
                customerId = customerId
            )
            if (response.isSuccessful)
                Resource.Success(response.body())
            else
                Resource.Error(context.resources.getString(R.string.failure), errorBody(response.errorBody()!!.string()))

        }catch (e: IOException){
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        }catch (e: HttpException){
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }



}
