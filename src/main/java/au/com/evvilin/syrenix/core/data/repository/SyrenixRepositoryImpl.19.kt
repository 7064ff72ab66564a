package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.AllAccessTicket
import au.com.evvilin.syrenix.core.data.datasource.model.Fee
import au.com.evvilin.syrenix.core.data.datasource.model.PaymentResponse
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import java.io.IOException
import retrofit2.HttpException

// Suspending remote calls that fetch the stored cookies and then ask the API for top-up fees,
// over-stay access, all-access tickets and ticket details, turning each outcome into a Resource.
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    /**
     * Reads the stored cookies before any request. If that read throws, the method returns early
     * and no API call is made.
     */
    override suspend fun calculateTopUp(ticketRequest: TicketRequest?): Resource<Fee> {
        val cookies = try {
            dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            // A storage failure reports the same messages as a failed request, so the user cannot
            // tell the two apart.
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }

        try {
            // A null ticketRequest is passed to the API unchanged; nothing here checks it.
            val response = api.calculateTopUp(cookies, ticketRequest)

            if (response.isSuccessful) {
                return Resource.Success(response.body())
            }

            // A 406 shows a fixed local promo-code message instead of the server's error body.
            // Only calculateTopUp has this special case.
            if (response.code() == 406) {
                val error = context.resources.getString(R.string.failure)
                val error_message = context.getString(R.string.please_enter_a_valid_promo_code)
                // HTTP failures return a title plus a detail message. Network and storage failures
                // return only one message.
                return Resource.Error(error, error_message)
            } else {
                val error = context.resources.getString(R.string.failure)
                // Any other non-2xx status uses the server's error body text, run through
                // errorBody.
                val error_message = errorBody(response.errorBody()!!.string())
                return Resource.Error(error, error_message)
            }
        } catch (e: IOException)
        {
            // IOException from the call means the server could not be reached, for example no
            // connection or a timeout.
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        }
        catch (e: HttpException) {
            // HttpException maps to the generic message rather than the server's error text.
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Same steps as calculateTopUp but without the 406 case: every non-success status returns the
     * server's error body.
     */
    override suspend fun overStayAccess(ticketId: Long?): Resource<PaymentResponse> {
        val cookies = try {
            dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }

        try {
            val response = api.overStayAccess(cookies, ticketId)

            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
                val error = context.resources.getString(R.string.failure)
                val error_message = errorBody(response.errorBody()!!.string())
                return Resource.Error(error, error_message)
            }
        } catch (e: IOException)
        {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        }
        catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Same cookie-then-request pattern; all non-success statuses are handled alike.
     */
    override suspend fun allAccessTicket(ticketId: Long?): Resource<AllAccessTicket> {
        val cookies = try {
            dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }

        try {
            val response = api.allAccessTicket(cookies, ticketId)

            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
                val error = context.resources.getString(R.string.failure)
                val error_message = errorBody(response.errorBody()!!.string())
                return Resource.Error(error, error_message)
            }
        } catch (e: IOException)
        {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        }
        catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Same cookie-then-request pattern; a null ticketId is passed to the API unchanged.
     */
    override suspend fun getTicketDetails(ticketId: Long?): Resource<Ticket> {
        val cookies = try {
            dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }

        try {
            val response = api.getTicketDetails(cookies, ticketId)

            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
                //Error
                val error = context.resources.getString(R.string.failure)
                val error_message = errorBody(response.errorBody()!!.string())
                return Resource.Error(error, error_message)
            }
        } catch (e: IOException)
        {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        }
        catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

}
