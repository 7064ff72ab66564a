package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.NewTicketHistory
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.EmailRequest
import java.io.IOException
import retrofit2.HttpException

// Each call reads the stored cookie, calls the API and maps the outcome to a Resource.
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {


    override suspend fun cancelReservation(id: Long?): Resource<Unit> {
        return try {
            // The cookie is read on every call rather than kept, so a session stored after this
            // object was built is still sent.
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.cancelReservation(cookies, id)
            if (response.isSuccessful) {
                // body() is null when the server sends no content, for example a 204, and that
                // null is passed to Success as it is.
                Resource.Success(response.body())
            } else {
                // Only statuses outside 200 to 299 reach here, for example 404 or 500.
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()?.string()!!)
                )
            }
        } catch (e: IOException) {
            // This also covers a failure while reading the error body text, because string() can
            // throw IOException.
            Resource.Error(
                context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            // This branch gives only the generic message and carries no server error body.
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun getHistoricalTickets(): Resource<List<NewTicketHistory>> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getHistoricalTickets(cookies)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()?.string()!!)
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

    /**
     * ticketID, ticketType and emailRequest go to the API unchecked, so nulls are not filtered
     * here.
     */
    override suspend fun resendTicket(
        ticketID: Long?,
        ticketType: String?,
        emailRequest: EmailRequest?
    ): Resource<Unit> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response =
                api.resendTicket(
                    cookies,
                    ticketID,
                    ticketType,
                    emailRequest
                )
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()?.string()!!)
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

    /**
     * customerId is passed through as given, so a null reaches the API unchanged.
     */
    override suspend fun getPermitHistory(customerId: Long?): Resource<List<Permit>> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response =
                api.getPermitHistory(cookies, customerId)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()?.string()!!)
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
