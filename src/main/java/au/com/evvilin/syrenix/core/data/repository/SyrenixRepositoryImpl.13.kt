package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.CustomerRequest
import java.io.IOException
import retrofit2.HttpException

/**
 * Wraps each SyrenixApi call in a Resource so callers never see exceptions: IOException maps to
 * cant_reach_server, HttpException to something_went_wrong, and a non-2xx reply to failure with
 * its error body.
 */
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository,
) : SyrenixRepository {

    override suspend fun getReservationHistory() : Resource<List<ReservationResponseDTO>> {
        // The token is read in its own try so a failed DataStore read returns early and the
        // request is never sent.
        val token: String
        try {
            // The value stored under "cookies" is sent as the token; every method in this class
            // reads this same key.
            token = dataStoreRepository.getString("cookies")
        } catch (exception : IOException){
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e : HttpException){
            return Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }

        return try {
            val response = api.getReservationHistory(token = token)
            // Retrofit's isSuccessful is true only for codes 200 to 299, so a 404 or 500 lands in
            // the else branch rather than in a catch.
            if(response.isSuccessful){
                // body() can be null on a successful reply with no content, so Success may carry
                // null data.
                Resource.Success(data = response.body())
            }else{
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(errorString = response.errorBody()!!.string())
                )
            }
        }catch (exception : IOException){
            // Covers transport failures during the call, such as no connection or a timeout.
            Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        }catch (e : HttpException){
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Follows the same token-then-request flow as getReservationHistory; ticketID is passed to the
     * API as given, including null.
     */
    override suspend fun resentEmailReservationTicket(ticketID: Long?) : Resource<Unit> {
        val token: String
        try {
            token = dataStoreRepository.getString("cookies")
        } catch (exception : IOException){
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e : HttpException){
            return Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }

        return try {
            val response = api.resentEmailReservationTicket(token = token, ticketID = ticketID)
            if(response.isSuccessful){
                Resource.Success(data = response.body())
            }else{
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(errorString = response.errorBody()!!.string())
                )
            }
        }catch (exception : IOException){
            Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        }catch (e : HttpException){
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * customerId is passed through unchecked, so null reaches the API call as is.
     */
    override suspend fun updateCustomer(customerId: Long?, customer: CustomerRequest): Resource<Customer> {
        val token: String
        try {
            token = dataStoreRepository.getString("cookies")
        } catch (exception : IOException){
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e : HttpException){
            return Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }

        return try {
            val response = api.updateCustomer(
                token = token,
                customerId = customerId,
                customerRequest = customer
            )
            if(response.isSuccessful){
                Resource.Success(data = response.body())
            }else{
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(errorString = response.errorBody()!!.string())
                )
            }
        }catch (exception : IOException){
            Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        }catch (e : HttpException){
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * The password is sent along with the token; on any failure an Error is returned and nothing
     * local is changed here.
     */
    override suspend fun deleteCustomer(password: String): Resource<Unit> {

        val token: String
        try {
            token = dataStoreRepository.getString("cookies")
        } catch (exception : IOException){
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e : HttpException){
            return Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }

        return try {
            val response = api.deleteCustomer(
                token = token,
                password = password
            )
            if(response.isSuccessful){
                Resource.Success(data = response.body())
            }else{
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(errorString = response.errorBody()!!.string())
                )
            }
        }catch (exception : IOException){
            Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        }catch (e : HttpException){
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }
}
