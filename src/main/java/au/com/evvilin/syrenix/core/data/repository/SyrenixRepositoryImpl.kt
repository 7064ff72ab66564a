/*
 * Wraps SyrenixApi endpoints and a few local favourite-zone operations in suspend functions that
 * hand back a Resource instead of a Retrofit Response. Only loginUser reads response headers: it
 * stores the Set-Cookie value in the DataStore under "cookies", and most other calls read that
 * entry and pass it to the API as their first argument, so they carry a session only after a login
 * has succeeded. Favourite zones never touch the network; they go through ZoneDao on
 * Dispatchers.IO, partly via action objects that are handed this repository. A failed HTTP status
 * usually gives a failure title plus the raw error body. Some calls instead map 400, 404, 406, 409
 * or 417 to fixed texts or to Resource.ErrorCode.
 */
package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ChangePasswordRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ForgotPasswordRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.RegisterCustomerRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ValidateCustomerRequest
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.AllAccessTicket
import au.com.evvilin.syrenix.core.data.datasource.model.BeaconTicketResponse
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.core.data.datasource.model.Fee
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.GateCountResponse
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.data.datasource.model.NewTicketHistory
import au.com.evvilin.syrenix.core.data.datasource.model.PaymentResponse
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.core.data.datasource.model.PermitBeaconTicketResponse
import au.com.evvilin.syrenix.core.data.datasource.model.PermitResponse
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationFeeDTO
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationStatusResponse
import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone
import au.com.evvilin.syrenix.core.data.datasource.model.SensorResponse
import au.com.evvilin.syrenix.core.data.datasource.model.State
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.UrlResponse
import au.com.evvilin.syrenix.core.data.datasource.model.ValidateCouponResponseDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.data.database.cache.ZoneDao
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import au.com.evvilin.syrenix.navigation_feature.domain.request.BeaconTicketRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.CustomerRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.EmailRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.ExitBeaconRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.PoeRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.RegisterVehicleRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.ReservationRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.TokenRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.VehicleRequest
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

/**
 * Turns each API call into a Resource. An IOException maps to the cant_reach_server message and an
 * HttpException to something_went_wrong, so callers only need to handle Success or Error. Any other
 * exception reaches the caller.
 * Every call reads the stored "cookies" value again, so a newly saved value applies to the next
 * request without rebuilding this class.
 */
class SyrenixRepositoryImpl @Inject constructor(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository,
    internal val zoneDao: ZoneDao
) : SyrenixRepository {

    // Remote authentication and country calls, which wrap API responses and
    // network failures into Resource values.
    override suspend fun loginUser(authenticationRequest: AuthenticationRequest):
            Resource<Profile> {
        // No stored cookie is sent, so this call works with an empty session. On a non-2xx status
        // the error body is read with no inner try. If that read throws IOException, the outer
        // catch reports cant_reach_server instead of authentication_error, so the caller loses the
        // server's reason.
        return try {
            val response = api.authenticateUser(authenticationRequest)

            // The if-expression's value goes into errors and is returned below. A rejected login
            // and an accepted one therefore leave through the same return, and no code runs after
            // the branch.
            val errors = if (!response.isSuccessful) {
                val errorString = context.resources.getString(R.string.authentication_error)
                Resource.Error<Profile>(errorString, errorBody(response.errorBody()!!.string()))
            } else {
                // OkHttp's Headers.get returns only the last value when a name repeats, so if the
                // server sends several Set-Cookie headers, only the final one is stored. If the
                // header is absent, nothing is written and the value from an earlier login stays
                // in the DataStore.
                val cookie = response.headers()["Set-Cookie"]
                if (cookie != null) {
                    // The write happens only on a 2xx response, so a failed login cannot overwrite
                    // the session value kept from a previous successful one. This is the only
                    // place in the class that writes "cookies"; every other method only reads it.
                    dataStoreRepository.putString("cookies", cookie)
                }
                // A 2xx response can still have no body, for example a 204. In that case Success
                // carries null, and callers must not assume a Profile is present.
                Resource.Success(response.body())
            }
            errors
        } catch (e: IOException) {
            val errorString = context.resources.getString(R.string.cant_reach_server)
            Resource.Error(errorString)
        } catch (e: HttpException) {
            val errorString = context.resources.getString(R.string.something_went_wrong)
            Resource.Error(errorString)
        }
    }

    /**
     * Needs no stored cookie, so it can run before any login. The request object is non-null by
     * type and is sent unchanged.
     */
    override suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest):
            Resource<Unit> {
        return try {
            val response = api.forgotPassword(forgotPasswordRequest)

            if (response.isSuccessful) Resource.Success(response.body())
            else {

                // Starts empty so that an unreadable error body still produces an Error. If the
                // read below throws IOException, the stack trace is printed and the Error carries
                // this empty string rather than switching to cant_reach_server.
                var string = ""
                try {
                    string = response.errorBody()!!.string()
                } catch (e: IOException) {
                    e.printStackTrace()

                }
                // The title is authentication_error, the same as a failed login, not the generic
                // failure string used by most other calls.
                val errorString = context.resources.getString(R.string.authentication_error)
                Resource.Error(errorString, string)
            }
        } catch (e: IOException) {
            // Reached when the request itself fails with an IOException. A failure while reading
            // the error body does not reach here, because the inner try above handles it.
            val errorString = context.resources.getString(R.string.cant_reach_server)
            Resource.Error(errorString)
        } catch (e: HttpException) {
            val errorString = context.resources.getString(R.string.something_went_wrong)
            Resource.Error(errorString)
        }
    }

    /**
     * The cookie read sits inside the try. If the DataStore read throws IOException, the result is
     * cant_reach_server, the same as a lost connection.
     */
    override suspend fun getCountry(): Resource<List<Country>> {
        // The try is used as an expression and its value is kept in resource, then returned after
        // it. This gives the same result as returning from each branch.
        val resource = try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getCountry(cookies)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                val errorString = context.resources.getString(R.string.failure)
                Resource.Error<List<Country>>(errorString, errorBody(response.errorBody()!!.string()))
            }
        } catch (e: IOException) {
            val errorString = context.resources.getString(R.string.cant_reach_server)
            Resource.Error(errorString)
        } catch (e: HttpException) {
            val errorString = context.resources.getString(R.string.something_went_wrong)
            Resource.Error(errorString)
        }
        return resource
    }

    /**
     * Sends no cookie argument, and nothing here removes the stored "cookies" entry, so it is
     * still in the DataStore after logout. On a 2xx response the result is Success(Unit) whatever
     * the body holds, unlike most methods here, which pass response.body() through.
     */
    override suspend fun logout(): Resource<Unit> {
        return try {
            val response = api.logout()

            if (response.isSuccessful) Resource.Success(Unit)
            else {

                // Same fallback as forgotPassword. An error body that cannot be read leaves this
                // empty, and the Error still carries authentication_error as its title.
                var string = ""
                try {
                    string = response.errorBody()!!.string()
                } catch (e: IOException){
                    e.printStackTrace()
                }
                val errorString = context.resources.getString(R.string.authentication_error)
                Resource.Error(errorString, string)
            }
        } catch (e: IOException) {
            val errorString = context.resources.getString(R.string.cant_reach_server)
            Resource.Error(errorString)
        } catch (e: HttpException) {
            val errorString = context.resources.getString(R.string.something_went_wrong)
            Resource.Error(errorString)
        }
    }

    /**
     * cId goes to the API together with the cookie, unchanged. A failed status gives the failure
     * title and the raw error body unmodified.
     */
    override suspend fun getState(cId: Long): Resource<List<State>> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getState(
                cookies, cId
            )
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

    /**
     * A null validateCustomerRequest throws NullPointerException at the !! before any request is
     * sent, and neither catch handles it. No cookie is sent.
     */
    override suspend fun validateEmail(validateCustomerRequest: ValidateCustomerRequest?): Resource<Unit> {
        //for checking username is available or not
        return try {
            val response = api.validateEmail(validateCustomerRequest!!)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else if (response.code() == 409) {
                Resource.Error(
                    context.resources.getString(R.string.username_unavailable_title),
                    context.resources.getString(R.string.username_unavailable_msg)
                )
            } else {
                //first and last characters are removed here
                val errorBody = response.errorBody()!!.string()
                // Removes the first and last character when the body is longer than two
                // characters. A body of "Taken" with its quotes, 7 characters, becomes Taken. A
                // body of two or fewer characters becomes the literal text unknown. The body is
                // read above, outside this try, so an IOException from that read is reported by
                // the outer catch as cant_reach_server.
                val errorString = try {
                    val length = errorBody.length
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

    /**
     * The status checks run in order: success, 404, 409, then anything else. 404 gives a fixed
     * English data text instead of the server's body. 409 gives the same username-unavailable pair
     * as validateEmail. Every other status gives the raw error body. No cookie is sent, so
     * registration does not depend on a stored session.
     */
    override suspend fun registerCustomer(registerCustomerRequest: RegisterCustomerRequest): Resource<Unit> {
        return try {
            val response = api.registerCustomer(registerCustomerRequest!!)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else if (response.code() == 404) {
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

    /**
     * cId is nullable and is passed to the API as is. How the server treats a null is decided
     * there. A 2xx response yields the Customer the server returns, which may be null when there
     * is no body.
     */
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

    // Looks up zones and zone lists through the API, sending the stored cookie and mapping
    // failures to resource messages.
    override suspend fun findZoneById(zoneId: Long?): Resource<FindZoneResponse> {
        // zoneId is nullable and forwarded unchanged. The return inside the try makes the
        // if-expression the method's result directly. The catch branches also return explicitly,
        // so each path ends with its own return.
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.findZoneById(cookies, zoneId)
            return if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Each call is a fresh network request with the current cookie. The list comes back exactly as
     * the API sends it, with no filtering, sorting or caching here.
     */
    override suspend fun getAllZonePayCountryById(countryId: Long?): Resource<List<FindZoneResponse>> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getAllZonePayCountryById(cookies, countryId)
            return if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Reads only the local store. No cookie is read and no API call is made, so the catch branches
     * map local failures to the same messages used for network problems.
     */
    override suspend fun getFavoriteZones(): Resource<List<SavedZone>> {
        return try {
            // Starts as null and is set only from the action's list. If the action leaves that
            // list null, the caller receives Success with null data rather than an empty list.
            var locations: List<SavedZone>? = null
            // The Room read runs on the IO dispatcher; anything thrown inside withContext still
            // reaches the catch blocks below.
            withContext(Dispatchers.IO) {
                // Favourite zones are kept in the local Room store, read through ZoneDao.
                val getFavoriteZonesAction = GetFavoriteZonesAction(this@SyrenixRepositoryImpl)
                // The action is invoked before its list is read. The code relies on this order,
                // because entityCacheZoneList is read only after the call returns.
                getFavoriteZonesAction()
                locations = getFavoriteZonesAction.entityCacheZoneList
            }

            // This return sits outside withContext. The Resource is therefore built on the
            // caller's dispatcher, after the IO work has finished.
            return Resource.Success(locations)
        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * All four strings are required. A null among them throws NullPointerException at its !!
     * before the request, and neither catch handles it. They are passed in the order nelat, nelng,
     * swlat, swlng, which must match the parameter order of SyrenixApi.findPayZonesForGeoRegion,
     * because they are positional arguments.
     */
    override suspend fun getPayZonesForGeoRegion(
        nelat: String?,
        nelng: String?,
        swlat: String?,
        swlng: String?
    ): Resource<List<FindZoneResponse>> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.findPayZonesForGeoRegion(cookies, nelat!!, nelng!!, swlat!!, swlng!!)
            return if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    // Get sensor data only
    override suspend fun getSensorApi(): Resource<List<SensorResponse>> {
        // Reads the cookie fresh on each call. A non-2xx status puts the raw error body in the
        // named data slot and failure in message.
        return try {
            val cookie = dataStoreRepository.getString("cookies")
            val response = api.getSensor(cookie)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else
                Resource.Error(
                    message =
                    context.resources.getString(
                        R.string.failure
                    ), data = errorBody(response.errorBody()!!.string())
                )
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    // Save fav zone offline
    override suspend fun saveFavZone(entityCacheZone: EntityCacheZone?): Resource<Unit> {
        // Writes through ZoneDao on the IO dispatcher and returns Success only after the insert
        // returns. A null entity throws NullPointerException inside withContext, and neither catch
        // handles it.
        return try {
            withContext(Dispatchers.IO) {
                zoneDao.insertZones(entityCacheZone!!)
            }
            Resource.Success(Unit)
        } catch (e: IOException) {
            // Unlike the network calls, the exception's own message becomes the text here. A null
            // message turns into the four-letter string null through toString.
            Resource.Error(
                message = e.message.toString()
            )
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    // Delete fav zone offline
    override suspend fun deleteFavZone(zoneId: Long?): Resource<Unit> {
        // Runs the delete on the IO dispatcher, and Success is returned only after it completes.
        return try {
            withContext(Dispatchers.IO) {
                // A null id skips the delete but still returns Success, so callers
                // cannot tell it from a real delete.
                val deleteFavZoneAction = DeleteFavZoneAction(zoneId, this@SyrenixRepositoryImpl)
                deleteFavZoneAction()
            }
            Resource.Success(Unit)
        } catch (e: IOException) {
            // As in saveFavZone, the IOException's own message is used, and a null message becomes
            // the string null.
            Resource.Error(
                message = e.message.toString()
            )
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * The declared type allows a null list inside Success. That happens when a 2xx response has no
     * body.
     */
    override suspend fun getUserVehicle(): Resource<List<Vehicle>?> {
        return try {
            val cookie = dataStoreRepository.getString("cookies")
            val response = api.getVehicle(cookie)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun calculateFee(ticketRequest: TicketRequest): Resource<Fee> {
        /*Calculates the amount to be charged for a parking session and the corresponding expiry date and time*/
        return try {
            // The cookie is read while the arguments are evaluated, inside the try. A DataStore
            // IOException is therefore mapped like a network failure. ticketRequest is sent
            // unchanged, and the amount and expiry are computed by the server, not here.
            val response = api.calculateFeeAndExpiry(
                dataStoreRepository.getString("cookies"),
                ticketRequest
            )
            if (response.isSuccessful) {
                Resource.Success(response.body())
            }else {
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

    /**
     * code, zid, start and end must all be non-null. The first null among them throws
     * NullPointerException at its !! before the request is sent. The server's verdict on the code
     * comes back in the DTO on a 2xx response, and any other status gives failure with the raw
     * body.
     */
    override suspend fun couponCode(
        code: String?,
        zid: String?,
        start: String?,
        end: String?
    ): Resource<ValidateCouponResponseDTO> {
        /*Checks if a coupon code provided by users is valid or not*/
        return try {
            val response = api.couponCode(
                dataStoreRepository.getString("cookies"),
                code!!, zid!!, start!!, end!!
            )
            if (response.isSuccessful) {
                Resource.Success(response.body())
            }else{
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

    /**
     * Sends the same TicketRequest type as calculateFee and startTicket, without changing it. An
     * IOException maps to cant_reach_server whether it occurred before or after the server
     * received the request, because the catch does not tell them apart.
     */
    override suspend fun payTicket(
        ticketRequest: TicketRequest
    ): Resource<Ticket> {
        /*Pays for a parking ticket*/
        return try {
            val response = api.payForTicket(
                dataStoreRepository.getString("cookies"),
                ticketRequest
            )
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else{
                 Resource.Error(
                     context.resources.getString(R.string.failure),
                     errorBody(response.errorBody()!!.string()))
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
     * Returns the Ticket the server created. This method keeps no local record of the started
     * session, so callers hold on to the returned Ticket if they need it later.
     */
    override suspend fun startTicket(ticketRequest: TicketRequest): Resource<Ticket> {
        /*Starts a parking session*/
        return try {
            val response = api.startTicket(
                dataStoreRepository.getString("cookies"),
                ticketRequest
            )
            if (response.isSuccessful) {
                Resource.Success(response.body())
            }else{
                Resource.Error(
                     context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            Resource.Error(
                 context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(
                 context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * On success, a fixed text is logged through Timber at error level before the list is wrapped.
     * Nothing is logged on failure.
     */
    override suspend fun getActiveBeacon(): Resource<List<BeaconTicketResponse>> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getActiveBeaconTicket(cookies)
            if (response.isSuccessful) {
                Timber.e("TEST2 SUCCESS ")
                Resource.Success(response.body())
            } else {
                // The error body is read in its own try. An unreadable body gives failure with an
                // empty string instead of cant_reach_server.
                var errorString = ""
                try {
                    errorString = response.errorBody()!!.string()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                Resource.Error(context.resources.getString(R.string.failure), errorString)
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Returns a single response object, not a list as getActiveBeacon does. The error body is read
     * without an inner try, so a failed read becomes cant_reach_server.
     */
    override suspend fun getActivePermitBeacon(): Resource<PermitBeaconTicketResponse> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getActivePermitBeaconTicket(cookies)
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

    /**
     * ticketID is nullable and passed unchanged. Success carries the Ticket as the server returns
     * it after stopping.
     */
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

    /**
     * Both ids are nullable and forwarded as they are. calculatePOEbarcode,
     * calculatePOEbarcodeFromPay and calculateByTicketId return the same IparkCalculateDTO type
     * but take a barcode or ticket id instead of a vehicle id.
     */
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

    /**
     * poeRequest must be non-null, and a null throws NullPointerException at the !! before the
     * request. zoneId may be null and is sent unchanged.
     */
    override suspend fun payPOE(zoneId: Long?, poeRequest: PoeRequest?): Resource<Unit> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.payPOE(cookies, zoneId, poeRequest!!)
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

    /**
     * Success carries the response body as a String. It may be null when the 2xx response has no
     * body.
     */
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

    /**
     * barcode must be non-null, while zoneId may be null. Same response type and error mapping as
     * calculatePOE.
     */
    override suspend fun calculatePOEbarcode(
        zoneId: Long?,
        barcode: String?
    ): Resource<IparkCalculateDTO> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.calculatePOEbarcode(cookies, zoneId, barcode!!)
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

    /**
     * Success carries the Vehicle object from the server's reply, not the request that was sent.
     */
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

    /**
     * zId is an Int here, while most zone ids in this class are Long, and it is passed through
     * unchanged. Every branch returns explicitly from inside the try, so the function needs no
     * trailing return.
     */
    override suspend fun getStartGateCounts(zId: Int?): Resource<GateCountResponse> {
        try {
            val response = api.getStartGateCounts(dataStoreRepository.getString("cookies"), zId)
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

    /**
     * A null request throws NullPointerException at the !! before any call, and neither catch
     * handles it.
     */
    override suspend fun startBeaconTicket(beaconTicketRequest: BeaconTicketRequest?): Resource<BeaconTicketResponse> {
        try {
            val response = api.startBeaconTicket(dataStoreRepository.getString("cookies"), beaconTicketRequest!!)
            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
                // 417 returns Resource.ErrorCode(417) before the error body is read. Callers can
                // branch on the code without parsing any text.
                if (response.code() == 417) return Resource.ErrorCode(response.code())

                // Other failures read the body in an inner try. If that read throws IOException,
                // the Error carries this empty string.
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

    /**
     * Same flow as startBeaconTicket against the permit endpoint: a null request throws at the !!,
     * 417 becomes ErrorCode, and an unreadable body gives an empty string.
     */
    override suspend fun startBeaconPermitTicket(beaconTicketRequest: BeaconTicketRequest?): Resource<BeaconTicketResponse> {
        try {
            val response = api.startPermitBeaconTicket(dataStoreRepository.getString("cookies"), beaconTicketRequest!!)
            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else {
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

    /**
     * Calls getStopGateCounts and shares the GateCountResponse type with getStartGateCounts. zId
     * is a nullable Int forwarded as is.
     */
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

    // Suspending repository calls that open a gate, track a barcode and stop beacon tickets;
    // each outcome or failure is turned into a Resource.

    override suspend fun openGate(zoneID : Int?, gateID: Int?): Resource<Unit> {

        // zoneID and gateID are nullable Ints forwarded unchanged. Success means only that the API
        // answered with a 2xx status; this code makes no further check.
        try {

            val cookies = dataStoreRepository.getString("cookies")
            val response = api.openGate(cookies, zoneID, gateID)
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

    /**
     * barcode must be non-null, and a null throws NullPointerException at the !!. Success data is
     * the body as a String, possibly null.
     */
    override suspend fun trackByBarCode(zId: Long?, barcode: String?): Resource<String> {
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.trackByBarCode(cookies, zId, barcode!!)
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

    /**
     * Unlike stopPermitBeaconTicket, there is no 417 branch. A 417 lands in the failure branch
     * with the raw body like any other status.
     */
    override suspend fun stopBeaconTicket(beaconTicketRequest: ExitBeaconRequest?): Resource<Unit> {
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.stopBeaconTicket(cookies, beaconTicketRequest!!)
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

    override suspend fun stopPermitBeaconTicket(beaconTicketRequest: ExitBeaconRequest?): Resource<Unit> {
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.stopPermitBeaconTicket(cookies, beaconTicketRequest!!)
            if (response.isSuccessful) {
                return Resource.Success(response.body())
            } else if(response.code()==417){
                return Resource.ErrorCode(response.code())
            }else {
                // A local String that has the same name as the private errorBody function. The
                // text read into it goes to Error as it is. An unreadable body leaves it empty.
                var errorBody = ""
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

    override suspend fun getAllReservationZoneCountryById(cId: Long?): Resource<List<FindZoneResponse>> {
        // The cookie read gets its own try so that the val is assigned once and used after it. A
        // failure there returns early, before any request is made.
        val cookies: String
        try {
            cookies = dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
        return try {
            val response = api.getAllReservationZoneCountryById(cookies, cId)
            if (response.isSuccessful) return Resource.Success(response.body())
            // Checked only after the success test. A 417 returns ErrorCode without reading the
            // body; other statuses fall through to the inner read.
            if (response.code() == 417) return Resource.ErrorCode(response.code())
            var errorMessage = ""
            try {
                errorMessage = response.errorBody()!!.string()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            Resource.Error(context.resources.getString(R.string.failure), errorMessage)
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Same two-stage shape as getAllReservationZoneCountryById: the cookie is read first under its
     * own catches, then the request is sent. All four strings must be non-null. There is no 417
     * branch here.
     */
    override suspend fun findZonesForReservation(
        nelat: String?,
        nelng: String?,
        swlat: String?,
        swlng: String?
    ): Resource<List<FindZoneResponse>> {
        val cookies: String
        try {
            cookies = dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
        return try {
            val response = api.findZonesForReservation(cookies, nelat!!, nelng!!, swlat!!, swlng!!)
            // The early return on success means the Error below is the try's value only for
            // non-2xx responses.
            if (response.isSuccessful) return Resource.Success(response.body())
            Resource.Error(
                context.resources.getString(R.string.failure),
                errorBody(response.errorBody()!!.string())
            )
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * All six strings are required. The first null among zoneId, dateFrom, timeFrom, dateTo,
     * timeTo and memberId, taken in that order, throws NullPointerException at its !!, and no
     * request is sent. Dates and times go out as the caller formatted them; nothing here parses or
     * checks them.
     */
    override suspend fun reservationFee(
        zoneId: String?,
        dateFrom: String?,
        timeFrom: String?,
        dateTo: String?,
        timeTo: String?,
        memberId: String?
    ): Resource<ReservationFeeDTO> {
        val cookies: String
        try {
            cookies = dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
        return try {
            val response = api.reservationFee(
                cookies,
                zoneId!!,
                dateFrom!!,
                timeFrom!!,
                dateTo!!,
                timeTo!!,
                memberId!!
            )
            // Returns Success from inside the try on a 2xx response. Otherwise the Error
            // expression that follows becomes the try's value.
            if (response.isSuccessful) return Resource.Success(response.body())
            Resource.Error(
                context.resources.getString(R.string.failure),
                errorBody(response.errorBody()!!.string())
            )
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * reservationID is nullable and forwarded unchanged. A 2xx response gives Success with the
     * body, and anything else gives failure with the raw body.
     */
    override suspend fun reservationReceipt(reservationID: Long?): Resource<Unit> {
        return try {
            val cookies: String = dataStoreRepository.getString("cookies")
            val response = api.reservationReceipt(cookies, reservationID)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * reservationRequest must be non-null. It is passed by parameter name, so its position in
     * SyrenixApi.addReservation does not matter.
     */
    override suspend fun addReservation(reservationRequest: ReservationRequest?): Resource<ReservationResponseDTO> {
        return try {
            val cookies: String = dataStoreRepository.getString("cookies")
            val response = api.addReservation(cookies, reservationRequest = reservationRequest!!)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun getFavoriteZonesByZoneId(zoneId: Long): Resource<List<SavedZone>> {
        // Created outside withContext and filled inside it. The Success below always holds a
        // non-null list, possibly empty, even when the action leaves its own list null.
        val tempSavedZoneList= ArrayList<SavedZone>()

        return try {
            withContext(Dispatchers.IO) {
                // Only the zones stored under zoneId are read from the local Room store. If nothing
                // matches, the result is Success with an empty list, not an Error.
                val getFavoriteZonesByZoneIdAction =
                    GetFavoriteZonesByZoneIdAction(this@SyrenixRepositoryImpl, zoneId)
                getFavoriteZonesByZoneIdAction()
                getFavoriteZonesByZoneIdAction.entityCacheZoneList?.let {
                    tempSavedZoneList.addAll(it)
                }
            }
            Resource.Success(
                data = tempSavedZoneList
            )
        } catch (e: IOException) {
            Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * The declared type allows Success with null data, which is what a 2xx response without a body
     * gives.
     */
    override suspend fun findReservationZoneById(id: Long?): Resource<ReservationResponseDTO?> {
        return try {
            val cookies: String = dataStoreRepository.getString("cookies")
            val response = api.findReservationZoneById(cookies, id)

            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * id is nullable and forwarded. Success data is the body, which may be null.
     */
    override suspend fun cancelReservation(id: Long?): Resource<Unit> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.cancelReservation(cookies, id)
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
     * Returns the NewTicketHistory items in the order the server sends them. No sorting or
     * filtering is done here.
     */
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
     * ticketID goes to the API unchecked; a null ticketType or emailRequest throws a
     * NullPointerException before the call.
     */
    override suspend fun resendTicket(
        ticketID: Long?,
        ticketType: String?,
        emailRequest: EmailRequest?
    ): Resource<Unit> {
        // The ticket is identified by ticketID and ticketType together, and the destination
        // travels in emailRequest. The arguments are positional, so their order must match
        // SyrenixApi.resendTicket.
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response =
                api.resendTicket(
                    cookies,
                    ticketID,
                    ticketType!!,
                    emailRequest!!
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
     * customerId is nullable and forwarded. getActivePermit takes the same id and returns the same
     * Permit type.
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

    /**
     * The stored value is named token here, but it is the same "cookies" entry, passed by the
     * parameter name cookie.
     */
    override suspend fun getReservationHistory() : Resource<List<ReservationResponseDTO>> {
        val token: String
        try {
            // Read under its own catches so that a DataStore failure returns early, before any
            // request is sent.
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
            val response = api.getReservationHistory(cookie = token)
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
     * Same two-stage shape as getReservationHistory: the stored value is read first with early
     * returns, then the request is sent. ticketID may be null.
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
            val response = api.resentEmailReservationTicket(cookie = token, ticketID = ticketID)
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
     * customer must be non-null, and a null throws NullPointerException at the !! after the stored
     * value is read. customerId may be null. Success carries the updated Customer from the server.
     */
    override suspend fun updateCustomer(customerId: Long?, customer: CustomerRequest?): Resource<Customer> {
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
                cookie = token,
                customerId = customerId,
                customer = customer!!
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
     * password must be non-null and is sent to the API as given, with no trimming or hashing here.
     * Nothing in this method removes the stored "cookies" entry after a successful delete.
     */
    override suspend fun deleteCustomer(password: String?): Resource<Unit> {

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
                cookie = token,
                password = password!!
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

    override suspend fun deleteVehicle(
        vehicleId: Long?
    ): Resource<Unit> {
        // The cookie is read inside the argument list, so a DataStore IOException is caught by the
        // same catch as a network failure. vehicleId may be null.
        return try {
            val response = api.deleteVehicle(
                cookie = dataStoreRepository.getString("cookies"),
                vehicleId = vehicleId,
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

    override suspend fun updateVehicle(
        vehicleRequest: VehicleRequest
    ): Resource<Vehicle> {
        // vehicleRequest is non-null by type, so it needs no !! and no null branch. Success
        // carries the server's Vehicle.
        return try {
            val response = api.updateVehicle(
                cookie = dataStoreRepository.getString("cookies"),
                vehicleRequest = vehicleRequest,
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

    override suspend fun getActiveTickets(): Resource<List<Ticket>> {
        // Sends only the cookie. Success carries the list of active Ticket objects as the server
        // returns them, possibly null.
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

    override suspend fun getActivePermit(customerId: Long?): Resource<List<Permit>> {
        // customerId is nullable and passed by name. The error mapping is the same as
        // getPermitHistory.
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

    /**
     * Two nested try levels. The outer one covers the cookie read and the request itself. The
     * inner one covers only checking the response and reading its error body. Both map IOException
     * and HttpException to the same messages, so the caller cannot tell which stage failed. A null
     * among code, zid, start and end throws NullPointerException before the request.
     */
    override suspend fun couponCodePOE(
        code: String?,
        zid: String?,
        start: String?,
        end: String?
    ): Resource<ValidateCouponResponseDTO> = try {

        val cookies: String = dataStoreRepository.getString("cookies")


        val response = api.couponCodePOE(
            cookies,
            code!!,
            zid!!,
            start!!,
            end!!
        )
        // An IOException while reading the error body is caught here, not by the outer catch. The
        // message the caller sees is the same either way.
        try {
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure), errorBody(
                        response.errorBody()!!.string()
                    )
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    } catch (e: IOException) {
        Resource.Error(context.resources.getString(R.string.cant_reach_server))
    } catch (e: HttpException) {
        Resource.Error(context.resources.getString(R.string.something_went_wrong))
    }


    /**
     * Same nested shape as couponCodePOE. tId is nullable and forwarded unchanged.
     */
    override suspend fun calculateByTicketId(tId: Long?): Resource<IparkCalculateDTO> = try {
        val cookies: String = dataStoreRepository.getString("cookies")

        val response = api.calculateByTicketId(cookies, tId)
        try {
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure), errorBody(
                        response.errorBody()!!.string()
                    )
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    } catch (e: IOException) {
        Resource.Error(context.resources.getString(R.string.cant_reach_server))
    } catch (e: HttpException) {
        Resource.Error(context.resources.getString(R.string.something_went_wrong))
    }

    /**
     * zoneId is nullable. Success data is the raw String body, possibly null. Any meaning of that
     * text is left to the caller.
     */
    override suspend fun showHideGate(zoneId: Long?): Resource<String> = try {

        val cookies: String = dataStoreRepository.getString("cookies")
        val response = api.showHideGate(
            cookies,
            zoneId
        )
        try {
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure), errorBody(
                        response.errorBody()!!.string()
                    )
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    } catch (e: IOException) {
        Resource.Error(context.resources.getString(R.string.cant_reach_server))
    } catch (e: HttpException) {
        Resource.Error(context.resources.getString(R.string.something_went_wrong))
    }


    /**
     * Same nested try shape as couponCodePOE. zoneId is nullable and forwarded.
     */
    override suspend fun getPayAccessGatesEntry(zoneId: Long?): Resource<List<Device>> = try {
        val cookies: String = dataStoreRepository.getString("cookies")
        val response = api.getPayAccessGatesEntry(
           cookies, zoneId
        )
        try {
            // Logs the whole Response, and on success the body, through Timber at error level.
            // Both are logged before the result is wrapped.
            Timber.e("response = $response")
            if (response.isSuccessful) {
                Timber.e("DATA = ${response.body()}")
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure), errorBody(
                        response.errorBody()!!.string()
                    )
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    } catch (e: IOException) {
        Resource.Error(context.resources.getString(R.string.cant_reach_server))
    } catch (e: HttpException) {
        Resource.Error(context.resources.getString(R.string.something_went_wrong))
    }

    // Repository calls that fetch pay-access gate exits, active reservations, password changes
    // and permits, and turn their responses or failures into Resource values.
    override suspend fun getPayAccessGatesExit(zoneId: Long?): Resource<List<Device>> = try {
        // Has a single try level, unlike getPayAccessGatesEntry. A failure while reading the error
        // body is therefore handled by these catches, with the same message.
        val cookies = dataStoreRepository.getString("cookies")
        val response = api.getPayAccessGatesExit(cookies, zoneId = zoneId)

        Timber.e("response = ${response}")

        if (response.isSuccessful) {
            Timber.e("DATA = ${response.body()}")
            Resource.Success(response.body())
        } else {
            // Wrapping getString in a string template gives the same text as calling getString
            // directly.
            Resource.Error(
                "${context.resources.getString(R.string.failure)}",
                errorBody(response.errorBody()!!.string())
            )
        }
    } catch (e: IOException) {
        Resource.Error("${context.resources.getString(R.string.cant_reach_server)}")
    } catch (e: HttpException) {
        Resource.Error("${context.resources.getString(R.string.something_went_wrong)}")
    }

    /**
     * Sends only the cookie. Success carries the reservations as the server lists them, possibly
     * null.
     */
    override suspend fun getActiveReservations(): Resource<List<ReservationResponseDTO>> = try {
        val cookies = dataStoreRepository.getString("cookies")
        val response = api.getActiveReservations(cookies)

        if (response.isSuccessful) {
            Resource.Success(response.body())
        } else {
            Resource.Error(
                "${context.resources.getString(R.string.failure)}",
                errorBody(response.errorBody()!!.string())
            )
        }
    } catch (e: IOException) {
        Resource.Error("${context.resources.getString(R.string.cant_reach_server)}")
    } catch (e: HttpException) {
        Resource.Error("${context.resources.getString(R.string.something_went_wrong)}")
    }

    /**
     * Response headers are not read here, so a Set-Cookie sent back after the password change is
     * not stored. Only loginUser updates the "cookies" entry.
     */
    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): Resource<Unit> =
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response =
                api.changePassword(cookies, changePasswordRequest = changePasswordRequest)

            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    "${context.resources.getString(R.string.failure)}",
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error("${context.resources.getString(R.string.cant_reach_server)}")
        } catch (e: HttpException) {
            Resource.Error("${context.resources.getString(R.string.something_went_wrong)}")
        }

    /**
     * Sends only the cookie. The list of PermitResponse comes back unchanged.
     */
    override suspend fun getPermits(): Resource<List<PermitResponse>> = try {
        val cookies = dataStoreRepository.getString("cookies")
        val response = api.getPermits(cookies)

        if (response.isSuccessful) {
            Resource.Success(response.body())
        } else {
            Resource.Error(
                "${context.resources.getString(R.string.failure)}",
                errorBody(response.errorBody()!!.string())
            )
        }
    } catch (e: IOException) {
        Resource.Error("${context.resources.getString(R.string.cant_reach_server)}")
    } catch (e: HttpException) {
        Resource.Error("${context.resources.getString(R.string.something_went_wrong)}")
    }

    /**
     * fundingSourceId is nullable and passed by name. Success data is the body, which may be null.
     */
    override suspend fun deleteCreditCard(fundingSourceId: Long?): Resource<Unit> =
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.deleteCreditCard(
                cookie = cookies,
                fundingSourceId = fundingSourceId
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

    /**
     * Sends only the cookie. Success carries the Customer the server reports for that session.
     */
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

    /**
     * Sends no card details, only the cookie. It returns the server's UrlResponse.
     */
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

    /**
     * tId and vId are nullable and passed by name, so their order in the API method does not
     * matter.
     */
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

    // Remote calls for barcode calculation, token retrieval, access ticket payment
    // and invoice sending. Each call reads the stored cookies, calls the API and maps
    // the response or failure to a Resource.

    /*
    :-----------------------------------------------------: Car Park :----------------------------------------------------:
     */
    override suspend fun calculatePOEbarcodeFromPay(barcode: String?): Resource<IparkCalculateDTO> {
        // barcode must be non-null, and a null throws NullPointerException at the !!. The checks
        // run in order: success, 400, then anything else.
        try {
            val cookies=dataStoreRepository.getString("cookies")
            val checkBarCodepay=api.calculatePOEbarcodeFromPay(cookies, barcode!!)
            return if(checkBarCodepay.isSuccessful){
                Resource.Success(
                    data = checkBarCodepay.body()
                )
            }else if(checkBarCodepay.code()==400){
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = "Incorrect Code"
                )
            }else{
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(checkBarCodepay.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * tokenRequest must be non-null. Success data is the body, and response headers are not read.
     */
    override suspend fun getToken(tokenRequest: TokenRequest?): Resource<Unit> {
        try {
            val cookies=dataStoreRepository.getString("cookies")
            val response=api.getToken(cookies,tokenRequest!!)
            return if(response.isSuccessful){
                Resource.Success(
                    data = response.body()
                )
            }else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * id is nullable and forwarded. Success carries the PaymentResponse, which may be null when
     * there is no body.
     */
    override suspend fun payForAccessTicket(id: Long?): Resource<PaymentResponse> {
        try {
            val cookies=dataStoreRepository.getString("cookies")
            val response=api.payForAccessTicket(cookies,id)
            return if(response.isSuccessful){
                Resource.Success(
                    data = response.body()
                )
            }else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun sendAccessTicketInvoice(
        ticketType: String?,
        ticketID: Long?
    ): Resource<Unit> {
        try {
            val cookies=dataStoreRepository.getString("cookies")
            // ticketType must be non-null, while ticketID may be null. The API receives ticketType
            // first and ticketID second, the reverse of this method's parameter order.
            val response=api.sendAccessTicketInvoice(cookies,ticketType!!,ticketID)
            return if(response.isSuccessful){
                Resource.Success(
                    data = response.body()
                )
            }else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    // Suspending remote calls that fetch the stored cookies and then ask the API for top-up fees,
    // over-stay access, all-access tickets and ticket details, turning each outcome into a Resource.

    override suspend fun calculateTopUp(ticketRequest: TicketRequest?): Resource<Fee> {
        // The try is an expression whose catch branches return from the method. cookies is
        // assigned only when the read succeeds.
        val cookies = try {
            dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }

        try {
            // A null ticketRequest throws a NullPointerException here, which neither catch handles.
            val response = api.calculateTopUp(cookies, ticketRequest!!)

            if (response.isSuccessful) {
                return Resource.Success(response.body())
            }

            // 406 gets a fixed promo-code message from resources instead of the server body.
            // context.getString and context.resources.getString return the same text.
            if (response.code() == 406) {
                val error = context.resources.getString(R.string.failure)
                val error_message = context.getString(R.string.please_enter_a_valid_promo_code)
                return Resource.Error(error, error_message)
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

    override suspend fun overStayAccess(ticketId: Long?): Resource<PaymentResponse> {
        // Same early-return cookie read as calculateTopUp. ticketId may be null.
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

    override suspend fun allAccessTicket(ticketId: Long?): Resource<AllAccessTicket> {
        // ticketId is nullable and forwarded. A failed status gives failure with the raw body.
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

    override suspend fun getTicketDetails(ticketId: Long?): Resource<Ticket> {
        // Same two-stage flow: a failed cookie read returns early, then the request is sent.
        // ticketId may be null.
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

    /**
     * barcode must be non-null, and a null throws NullPointerException at the !!. The cookie is
     * passed by parameter name.
     */
    override suspend fun trackByBarCodeFromPay(barcode: String?): Resource<Unit> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.trackByBarCodeFromPay(cookie = cookies, barcode = barcode!!)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else if (response.code() == 400) {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = "Not an Ipark barcode"
                )
            } else if (response.code() == 404) {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = "Not an Ipark barcode"
                )
            } else {
                val errorString = response.errorBody()!!.string()
                // Drop the first and last character of the error body
                val userMessage = if (errorString.length >= 2) {
                    // With a body of "Expired" including its quotes, 9 characters, the message is
                    // Expired. A two-character body becomes empty. A one-character or empty body
                    // is kept as is. validateEmail differs: it needs more than two characters and
                    // otherwise uses unknown.
                    errorString.substring(1, errorString.length - 1)
                } else {
                    errorString
                }
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = userMessage
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun reservationStatus(id: Long?): Resource<ReservationStatusResponse> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.reservationStatus(cookie = cookies, id = id)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                // Passes the raw body through errorBody, which leaves it unchanged, so no quote
                // stripping happens here.
                val errorString = errorBody(response.errorBody()!!.string())
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data =  errorString
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun togglePee(): Resource<Customer> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            // Sends only the cookie and takes no parameters. Whatever the server switches is read
            // from the Customer it returns.
            val response = api.togglePee(cookie = cookies)
            if (response.isSuccessful) {
                // All good, toggled
                Resource.Success(response.body())
            } else {
                val errorString = response.errorBody()!!.string()
                // Drop the first and last character of the error body
                val userMessage = if (errorString.length >= 2) {
                    // Same trimming as trackByBarCodeFromPay. "No" with its quotes, 4 characters,
                    // becomes No, and a body of one character or none stays unchanged.
                    errorString.substring(1, errorString.length - 1)
                } else {
                    errorString
                }
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data =  userMessage
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Returns its argument unchanged. Every value passed through it is the error text exactly as
     * the server sent it, quotes included. The trimming in validateEmail, trackByBarCodeFromPay
     * and togglePee is done inline, not here.
     */
    private fun errorBody(errorString: String): String {
        return errorString
    }
}
