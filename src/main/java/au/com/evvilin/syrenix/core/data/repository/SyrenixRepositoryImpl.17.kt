package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.UrlResponse
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Each call reads the stored session cookie, calls the API and maps the result to a Resource, so
 * callers get an Error value instead of an exception for network or HTTP failures. Any other
 * exception still reaches the caller.
 */
class SyrenixRepositoryImpl @Inject constructor(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    override suspend fun deleteCreditCard(fundingSourceId: Long?): Resource<Unit> =
        try {
            // The cookie is read on every call, so a cookie saved after this repository was built
            // is still sent.
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.deleteCreditCard(
                cookie = cookies,
                fundingSourceId = fundingSourceId
            )
            // Only a 2xx status counts as success. body() can be null, for example on an empty
            // reply, so Success may carry null data.
            if (response.isSuccessful) {
                Resource.Success(data = response.body())
            } else {
                // Retrofit sets errorBody() on every unsuccessful response. string() reads that
                // body once, and errorBody(...) turns the text into the second argument.
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            // IOException covers lost connections and timeouts, where the server gave no reply.
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }

    override suspend fun loadCustomer(): Resource<Customer> =
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.loadCustomer(
                cookie = cookies
            )

            if (response.isSuccessful) {
                Resource.Success(data = response.body())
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

    override suspend fun addCreditCard(): Resource<UrlResponse> =
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.addCreditCard(
                cookie = cookies
            )
            if (response.isSuccessful) {
                Resource.Success(data = response.body())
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

    override suspend fun updateReservation(
        tId: Long?,
        vId: Long?
    ): Resource<Unit> =
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.updateReservation(
                cookie = cookies,
                tId = tId,
                vId = vId
            )
            if (response.isSuccessful) {
                Resource.Success(data = response.body())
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
