package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.RegisterCustomerRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ValidateCustomerRequest
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.State
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns each API call into a Resource. An IOException maps to the cant_reach_server message and an
 * HttpException to something_went_wrong, so callers only need to handle Success or Error.
 */
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {
    override suspend fun getState(cId: Long): Resource<List<State>> {
        return try {
            // The session cookies are read from the DataStore on every call and sent with the
            // request.
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getState(
                cookies, cId
            )
            if (response.isSuccessful) {
                // Retrofit can give a null body even on success, and it is passed on unchanged.
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )

            }

        } catch (e: IOException) {
            // NO NETWORK
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun validateEmail(validateCustomerRequest: ValidateCustomerRequest?): Resource<Unit> {
        //for checking username is available or not
        return try {
            // A null request throws here, and neither catch below handles a NullPointerException,
            // so it reaches the caller.
            val response = api.validateEmail(validateCustomerRequest!!)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else if (response.code() == 409) {
                // A 409 means the username is taken, so it gets its own title and message instead
                // of the server body.
                Resource.Error(
                    context.resources.getString(R.string.username_unavailable_title),
                    context.resources.getString(R.string.username_unavailable_msg)
                )
            } else {
                //first and last characters are removed here
                val errorBody = response.errorBody()!!.string()
                val errorString = try {
                    val length = errorBody.length
                    // This drops the first and last characters. For example, a 7-character body
                    // "taken" with its quotes becomes taken (5 characters). Bodies of two
                    // characters or fewer become "unknown".
                    if (length > 2) {
                        errorBody.substring(1, length - 1)
                    } else {
                        "unknown"
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    errorBody
                }
                Resource.Error(
                    context.resources.getString(R.string.authentication_error),
                    errorString
                )
            }
        } catch (e: IOException) {
            // NO NETWORK
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun registerCustomer(registerCustomerRequest: RegisterCustomerRequest?): Resource<Unit> {
        return try {
            // As in validateEmail, a null request throws a NullPointerException that escapes both
            // catches.
            val response = api.registerCustomer(registerCustomerRequest!!)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else if (response.code() == 404) {
                // A 404 is checked before the generic branch and shows a fixed message, ignoring
                // the server body.
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    "An error occurred"
                )
            } else if (response.code() == 409) {
                Resource.Error(
                    context.resources.getString(R.string.username_unavailable_title),
                    context.resources.getString(R.string.username_unavailable_msg)
                )
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            // NO NETWORK
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun updateCountry(cId: Long?): Resource<Customer> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.updateCountry(cookies, cId)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )

            }

        } catch (e: IOException) {
            // NO NETWORK
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

}
