/*
 * Declares the backend HTTP contract for the app as a Retrofit interface, covering the customer
 * account, parking zones, tickets, barcode and zone/vehicle calculations, coupons, reservations,
 * permits, beacons and gates. Retrofit generates the implementation, so each method maps to
 * exactly one request built from its annotations. Every call that needs a session takes the
 * `Cookie` header as a plain string argument. Nothing here stores that value, so the caller must
 * pass the current session cookie on each request. The suspend methods return `Response`, so
 * non-2xx statuses come back as values for the caller to check with `isSuccessful`, while
 * transport failures still throw. The one non-suspend method, `getVersionCheck`, returns a `Call`
 * that must be executed or enqueued explicitly.
 */
package au.com.evvilin.syrenix.core.data.remote

import au.com.evvilin.syrenix.authentication_feature.data.remote.dto.SyrenixVersion
import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ChangePasswordRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ForgotPasswordRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.RegisterCustomerRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ValidateCustomerRequest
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
import au.com.evvilin.syrenix.core.data.datasource.model.SensorResponse
import au.com.evvilin.syrenix.core.data.datasource.model.State
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.UrlResponse
import au.com.evvilin.syrenix.core.data.datasource.model.ValidateCouponResponseDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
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
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths without a leading slash are resolved relative to the base URL's path. Paths that start
 * with `/` resolve from the host root and drop any path segment the base URL carries. The two
 * forms give the same URL only when the base URL has no path.
 */
interface SyrenixApi {

    //Customer
    @POST("api/customer/v4/authenticate")
    suspend fun authenticateUser(
        @Body authenticationRequest: AuthenticationRequest
    ): Response<Profile>

    /**
     * The password goes into the URL query string, URL-encoded, not into a body. The
     * `Response<Unit>` carries only status and headers.
     */
    @DELETE("api/customer/syrenix/delete")
    suspend fun deleteCustomer(
        @Header("Cookie") cookie: String,
        @Query("password") password: String
    ): Response<Unit>

    /**
     * A GET whose result is the whole updated `Customer`, so callers can replace their cached
     * customer with the body instead of refetching.
     */
    @GET("api/customer/toggle/pee")
    suspend fun togglePee(
        @Header("Cookie") cookie: String
    ): Response<Customer>

    /**
     * Success is signalled only by the HTTP status, because the body is `Unit`.
     */
    @POST("api/customer/change")
    suspend fun changePassword(
        @Header("Cookie") cookie: String,
        @Body changePasswordRequest: ChangePasswordRequest
    ): Response<Unit>

    /**
     * The only registration call, and it sends no cookie, so it can run before any session exists.
     */
    @POST("api/customer/v2/register")
    suspend fun  registerCustomer(
        @Body registerCustomerRequest: RegisterCustomerRequest
    ): Response<Unit>

    @GET("api/customer")
    suspend fun loadCustomer(
        @Header("Cookie") cookie: String
    ): Response<Customer>

    @PUT("api/customer/v2/{customerId}")
    suspend fun updateCustomer(
        @Header("Cookie") cookie: String,
        @Path("customerId") customerId: Long?,
        @Body customer: CustomerRequest
    ): Response<Customer>

//    API for getting the user's APP VERSION
    @GET("syrenix-static/syrenix/V3/syrenix-android-version.json")
    fun getVersionCheck(): Call<SyrenixVersion>

    //Email Syrenix Ticket (sendTicket)
    @POST("/api/ticket/resend/{ticketType}/{ticketID}")
    suspend fun resendTicket(
        @Header("Cookie") cookie: String,
        @Path("ticketID") ticketID: Long?,
        @Path("ticketType") ticketType: String,
        @Body emailRequest: EmailRequest
    ): Response<Unit>

    /**
     * Sent without a cookie, like `authenticateUser` and `registerCustomer`, so it works while
     * logged out.
     */
    @POST("api/user/password/reset")
    suspend fun forgotPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequest
    ): Response<Unit>

    //Zone
    @GET("api/zone/{zoneId}")
    suspend fun findZoneById(
        @Header("Cookie") cookie: String,
        @Path("zoneId") zoneId: Long?
    ): Response<FindZoneResponse>


    /**
     * Returns a single `Ticket`, the same model that `getActiveTickets`, `startTicket` and
     * `stopTicket` produce.
     */
    @GET("api/ticket/{ticketId}")
    suspend fun getTicketDetails(
        @Header("Cookie") cookie: String,
        @Path("ticketId") ticketId: Long?
    ): Response<Ticket>

    //Pay Zone
    @GET("api/zone/pay/find")
    suspend fun findPayZonesForGeoRegion(
        @Header("Cookie") cookie: String,
        @Query("nelat") nelat: String,
        @Query("nelng") nelng: String,
        @Query("swlat") swlat: String,
        @Query("swlng") swlng: String): Response<List<FindZoneResponse>>

    //Pay Zone
    @GET("api/zone/pay/all/country/{id}")
    suspend fun getAllZonePayCountryById(
        @Header("Cookie") cookie: String,
        @Path("id") id: Long?): Response<List<FindZoneResponse>>


    /**
     * Entry and exit gates for one zone come from two separate endpoints that share the `Device`
     * list shape.
     */
    @GET("api/access/gates/entry/{zoneId}")
    suspend fun getPayAccessGatesEntry(
        @Header("Cookie") cookie: String,
        @Path("zoneId") zoneId: Long?
    ): Response<List<Device>>

    @GET("api/access/gates/exit/{zoneId}")
    suspend fun getPayAccessGatesExit(
        @Header("Cookie") cookie: String,
        @Path("zoneId") zoneId: Long?
    ): Response<List<Device>>

/**
 * The leading `/` makes this path start at the host root rather than under the base URL's path.
 */
@GET("/api/ticket/overstay/{ticketId}")
suspend fun overStayAccess(
        @Header("Cookie") cookie: String,
        @Path("ticketId") ticketId: Long?
    ): Response<PaymentResponse>

    /**
     * Both this and `overStayAccess` return `PaymentResponse`, so the caller handles overstay and
     * regular access payment with one result type.
     */
    @GET("api/ticket/v4/pay/{id}")
    suspend fun payForAccessTicket(
        @Header("Cookie") cookie: String,
        @Path("id") id: Long?
    ): Response<PaymentResponse>

    /**
     * Takes no body. The card details are not sent from here; the server replies with a
     * `UrlResponse`.
     */
    @POST("api/fundingsource/external")
    suspend fun addCreditCard(
        @Header("Cookie") cookie: String
    ): Response<UrlResponse>

    /**
     * The string body is returned unparsed as `Response<String>`, so the caller interprets its
     * content.
     */
    @GET("api/ipark/show/hide/gate/access/{zoneId}")
    suspend fun showHideGate(
        @Header("Cookie") cookie: String,
        @Path("zoneId") zoneId: Long?): Response<String>

    @GET("api/customer/vehicle")
    suspend fun getVehicle(
        @Header("Cookie") cookie: String
    ): Response<List<Vehicle>>

    @PUT("api/customer/3.1/vehicle")
    suspend fun updateVehicle(
        @Header("Cookie") cookie: String,
        @Body vehicleRequest: VehicleRequest
    ): Response<Vehicle>

    /**
     * Deletion is done with a GET on a `delete` path, so it carries no body and returns only a
     * status.
     */
    @GET("api/fundingsource/external/delete/{fundingSourceId}")
    suspend fun deleteCreditCard(
        @Header("Cookie") cookie: String,
        @Path("fundingSourceId") fundingSourceId: Long?
    ): Response<Unit>

    /**
     * Registration and `updateVehicle` both return the resulting `Vehicle`, letting the caller
     * refresh a single list entry.
     */
    @POST("api/customer/v3.1/vehicle/register")
    suspend fun registerVehicle(
        @Header("Cookie") cookie: String,
        @Body registerVehicleRequest: RegisterVehicleRequest
    ): Response<Vehicle>

    @DELETE("api/customer/vehicle/{vehicleId}")
    suspend fun deleteVehicle(
        @Header("Cookie") cookie: String,
        @Path("vehicleId") vehicleId: Long?
    ): Response<Unit>

    //Pay Zone
    @GET("api/ipark/track/{zId}/{vId}")
    suspend fun trackByZoneIdAndVehicleId(
        @Header("Cookie") cookie: String,
        @Path("zId") zoneId: Long?,
        @Path("vId") vehicleId: Long?
    ): Response<String>

    /**
     * A barcode passed as a query value is URL-encoded by Retrofit, so reserved characters such as
     * `&` or `/` survive intact.
     */
    @GET("api/ipark/track/barcode/{zId}")
    suspend fun trackByBarCode(
        @Header("Cookie") cookie: String,
        @Path("zId") zId: Long?,
        @Query("barcode") barcode: String): Response<String>

    /**
     * Same endpoint family as `trackByBarCode` but without a zone in the path, and the body is
     * discarded as `Unit`.
     */
    @GET("api/ipark/track/barcode")
    suspend fun trackByBarCodeFromPay(
        @Header("Cookie") cookie: String,
        @Query("barcode") barcode: String): Response<Unit>

    /**
     * Three calculation variants share `IparkCalculateDTO`: by zone and vehicle, by zone and
     * barcode, and by barcode or ticket id alone.
     */
    @GET("api/ipark/calculate/{zoneId}/{vehicleId}")
    suspend fun calculatePOE(
        @Header("Cookie") cookie: String,
        @Path("zoneId") zoneId: Long?,
        @Path("vehicleId") vehicleId: Long?
    ): Response<IparkCalculateDTO>

    @GET("api/ipark/calculate/barcode/{zoneId}")
    suspend fun calculatePOEbarcode(
        @Header("Cookie") cookie: String,
        @Path("zoneId") zoneId: Long?,
        @Query("barcode") barcode: String
    ): Response<IparkCalculateDTO>

    /**
     * This and `calculateByTicketId` build the same URL shape, `api/ipark/calculate/{value}`, so
     * the server sees only the value. Because the barcode is a path segment, a `/` in it is
     * encoded as `%2F`.
     */
    @GET("api/ipark/calculate/{barcode}")
    suspend fun calculatePOEbarcodeFromPay(
        @Header("Cookie") cookie: String,
        @Path("barcode") barcode: String
    ): Response<IparkCalculateDTO>

    @GET("api/ipark/calculate/{tId}")
    suspend fun calculateByTicketId(
        @Header("Cookie") cookie: String,
        @Path("tId") tId: Long?
    ): Response<IparkCalculateDTO>

    /**
     * Posts the payment for a zone. The outcome is known only from the status code, since there is
     * no response body.
     */
    @POST("api/ipark/pay/{zoneId}")
    suspend fun payPOE(
        @Header("Cookie") cookie: String,
        @Path("zoneId") zoneId: Long?,
        @Body poeRequest: PoeRequest
    ): Response<Unit>

    //Ticket
    @GET("api/ticket/v4/syrenix/active")
    suspend fun getActiveTickets(
        @Header("Cookie") cookie: String
    ): Response<List<Ticket>>

    /**
     * History uses the `NewTicketHistory` model, while active tickets use `Ticket`, so the two
     * lists cannot be merged without mapping.
     */
    @GET("api/ticket/v4/syrenix/history")
    suspend fun getHistoricalTickets(
        @Header("Cookie") cookie: String): Response<List<NewTicketHistory>>


    /**
     * Fee calculation, top-up calculation, start and pay all post the same `TicketRequest` type.
     * Only the endpoint decides whether the call quotes or commits.
     */
    @POST("api/ticket/v4/calculate")
    suspend fun calculateFeeAndExpiry(
        @Header("Cookie") cookie: String,
        @Body ticketRequest: TicketRequest
    ): Response<Fee>

    @POST("api/ticket/v4/calculate/topup")
    suspend fun calculateTopUp(
        @Header("Cookie") cookie: String,
        @Body ticketRequest: TicketRequest
    ): Response<Fee>

    @POST("api/ticket/v4/start")
    suspend fun startTicket(
        @Header("Cookie") cookie: String,
        @Body ticketRequest: TicketRequest
    ): Response<Ticket>

    /**
     * Stopping is a GET keyed by ticket id, and it returns the updated `Ticket`.
     */
    @GET("api/ticket/v4/stop/{ticketID}")
    suspend fun stopTicket(
        @Header("Cookie") cookie: String,
        @Path("ticketID") ticketID: Long?
    ): Response<Ticket>

    @POST("api/ticket/v4/pay")
    suspend fun payForTicket(
        @Header("Cookie") cookie: String,
        @Body ticketRequest: TicketRequest
    ): Response<Ticket>

    //Coupon
    @GET("coupon/validate/{code}/{zid}/{start}/{end}")
    suspend fun couponCode(
        @Header("Cookie") cookie: String,
        @Path("code") code: String,
        @Path("zid") zid: String,
        @Path("start") start: String,
        @Path("end") end: String
    ): Response<ValidateCouponResponseDTO>

    //Coupon
    @GET("coupon/validate/{code}/{zid}/{start}/{end}")
    suspend fun couponCodePOE(
        @Header("Cookie") cookie: String,
        @Path("code") code: String,
        @Path("zid") zid: String,
        @Path("start") start: String,
        @Path("end") end: String
    ): Response<ValidateCouponResponseDTO>

    /**
     * Sends no cookie header, so any session is identified only by whatever the HTTP client adds
     * itself.
     */
    @GET("logout")
    suspend fun logout(): Response<Unit>

    @GET("api/sensor/all")
    suspend fun getSensor(
        @Header("Cookie") cookie: String
    ): Response<List<SensorResponse>>

    @GET("api/country")
    suspend fun getCountry(
        @Header("Cookie") cookie: String
   ): Response<List<Country>>

    @GET("api/country/state")
    suspend fun getState(
        @Header("Cookie") cookie: String,
        @Query("cId") cId: Long?): Response<List<State>>



    /**
     * A GET that changes the customer's country and returns the updated `Customer`.
     */
    @GET("/api/customer/update/country/{id}")
    suspend fun updateCountry(
        @Header("Cookie") cookie: String,
        @Path("id") id: Long?) : Response<Customer>



    // Reservation

    @GET("api/zone/v2/reservation/find")
    suspend fun findZonesForReservation(
        @Header("Cookie") cookie: String,
        @Query("nelat") nelat: String,
        @Query("nelng") nelng: String,
        @Query("swlat") swlat: String,
        @Query("swlng") swlng: String
    ): Response<List<FindZoneResponse>>

    @GET("api/zone/reservation/all/country/{countryId}")
    suspend fun getAllReservationZoneCountryById(
        @Header("Cookie") cookie: String,
        @Path("countryId") countryId: Long?
    ): Response<List<FindZoneResponse>>

    /**
     * Despite the name, this fetches a single reservation as `ReservationResponseDTO` by id.
     */
    @GET("api/reservation/find/{id}")
    suspend fun findReservationZoneById(
        @Header("Cookie") cookie: String,
        @Path("id") id: Long?
    ): Response<ReservationResponseDTO>

    @POST("api/reservation/v3/add")
    suspend fun addReservation(
        @Header("Cookie") cookie: String,
        @Body reservationRequest: ReservationRequest
    ): Response<ReservationResponseDTO>

    /**
     * Active and historical reservations share `ReservationResponseDTO`, so one list model serves
     * both.
     */
    @GET("api/reservation/active")
    suspend fun getActiveReservations(
        @Header("Cookie") cookie: String
    ): Response<List<ReservationResponseDTO>>

    @GET("/api/reservation/history")
    suspend fun getReservationHistory(
        @Header("Cookie") cookie: String
    ): Response<List<ReservationResponseDTO>>

    /**
     * Cancellation is a GET on a `refund` path. Only the status code reports the result.
     */
    @GET("api/reservation/{id}/refund")
    suspend fun cancelReservation(
        @Header("Cookie") cookie: String,
        @Path("id") id: Long?
    ): Response<Unit>

    /**
     * Moves reservation `tId` onto vehicle `vId`. Both ids sit in the path, so both must be
     * non-null.
     */
    @GET("api/reservation/update/{tId}/rego/{vId}")
    suspend fun updateReservation(
        @Header("Cookie") cookie: String,
        @Path("tId") tId: Long?,
        @Path("vId") vId: Long?
    ): Response<Unit>

    /**
     * Asks the server to email the receipt. Nothing is returned to the app beyond the status.
     */
    @GET("api/fundingsource/reservation/{reservationID}/email/receipt")
    suspend fun reservationReceipt(
        @Header("Cookie") cookie: String,
        @Path("reservationID") reservationID: Long?
    ): Response<Unit>

    @GET("api/reservation/access/status/{id}")
    suspend fun reservationStatus(
        @Header("Cookie") cookie: String,
        @Path("id") id: Long?
    ): Response<ReservationStatusResponse>

    /**
     * Every parameter is a `String` that the caller must pre-format. An empty string is still sent
     * as `key=`, whereas only null would drop the parameter.
     */
    @GET("api/zone/reservation/isFull2")
    suspend fun reservationFee(
        @Header("Cookie") cookie: String,
        @Query("zoneId") zoneId: String,
        @Query("dateFrom") dateFrom: String,
        @Query("timeFrom") timeFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("timeTo") timeTo: String,
        @Query("memberId") memberId: String
    ): Response<ReservationFeeDTO>

    /**
     * A cookie-less check run during registration, before the account exists.
     */
    @POST("/api/customer/register/validate")
    suspend fun validateEmail(
        @Body validateCustomerRequest: ValidateCustomerRequest
    ): Response<Unit>


    // Device token
    @POST("api/device/token")
    suspend fun getToken(
        @Header("Cookie") cookie: String,
        @Body tokenRequest: TokenRequest
    ): Response<Unit>


    /**
     * Path starts with `/`, so it resolves from the host root like the other leading-slash routes.
     */
    @GET("/api/reservation/resend/receipt/{ticketID}")
    suspend fun resentEmailReservationTicket(
        @Header("Cookie") cookie: String,
        @Path("ticketID") ticketID: Long?
    ): Response<Unit>

    // Permits and beacons

    @GET("api/v3/permits/area/sites")
    suspend fun getPermits(
        @Header("Cookie") cookie: String
    ): Response<List<PermitResponse>>

    /**
     * Active and historical permits are scoped by the customer id in the path, not by the session
     * cookie alone.
     */
    @GET("api/v3/permits/applied/active/{customerId}")
    suspend fun getActivePermit(
        @Header("Cookie") cookie: String,
        @Path("customerId") customerId: Long?
    ): Response<List<Permit>>

    @GET("api/v3/permits/applied/history/{customerId}")
    suspend fun getPermitHistory(
        @Header("Cookie") cookie: String,
        @Path("customerId") customerId: Long?
    ): Response<List<Permit>>

    /**
     * Returns a list, while `getActivePermitBeaconTicket` returns a single object.
     */
    @GET("api/ticket/beacon/active")
    suspend fun getActiveBeaconTicket(
        @Header("Cookie") cookie: String
    ): Response<List<BeaconTicketResponse>>

    /**
     * Starting returns the created `BeaconTicketResponse`. Stopping uses a different request type,
     * `ExitBeaconRequest`, and returns nothing.
     */
    @POST("api/ipark/beacon/start")
    suspend fun startBeaconTicket(
        @Header("Cookie") cookie: String,
        @Body beaconTicketRequest: BeaconTicketRequest
    ): Response<BeaconTicketResponse>

    @POST("api/ipark/beacon/stop")
    suspend fun stopBeaconTicket(
        @Header("Cookie") cookie: String,
        @Body beaconTicketRequest: ExitBeaconRequest
    ): Response<Unit>

    /**
     * Gate ids here are `Int?`, while zone ids elsewhere are `Long?`, so callers convert between
     * the two.
     */
    @GET("api/ipark/beacon/stop/gate/{zId}")
    suspend fun getStopGateCounts(
        @Header("Cookie") cookie: String,
        @Path("zId") zId: Int?
    ): Response<GateCountResponse>

    /**
     * A GET that opens a gate. Both ids are path segments, so a null in either one fails before
     * any request is sent.
     */
    @GET("api/ipark/open/gate/mobile/{zoneID}/{gateID}")
    suspend fun openGate(
        @Header("Cookie") cookie: String,
        @Path("zoneID") zoneID: Int?,
        @Path("gateID") gateID: Int?
    ): Response<Unit>

    @GET("api/ipark/beacon/start/gate/{zId}")
    suspend fun getStartGateCounts(
        @Header("Cookie") cookie: String,
        @Path("zId") zId: Int?
    ): Response<GateCountResponse>

    /**
     * Same request and response types as `startBeaconTicket`, on the permit-specific route.
     */
    @POST("api/ipark/beacon/permit/start")
    suspend fun startPermitBeaconTicket(
        @Header("Cookie") cookie: String,
        @Body beaconTicketRequest: BeaconTicketRequest
    ): Response<BeaconTicketResponse>

    @POST("api/ipark/beacon/permit/stop")
    suspend fun stopPermitBeaconTicket(
        @Header("Cookie") cookie: String,
        @Body beaconTicketRequest: ExitBeaconRequest
    ): Response<Unit>

    @GET("api/ticket/beacon/permit/active")
    suspend fun getActivePermitBeaconTicket(
        @Header("Cookie") cookie: String
    ): Response<PermitBeaconTicketResponse>

    /**
     * Takes the same `ticketType` and `ticketID` pair as `resendTicket` but uses GET with no body.
     */
    @GET("/api/ticket/send/{ticketType}/{ticketID}")
    suspend fun sendAccessTicketInvoice(
        @Header("Cookie") cookie: String,
        @Path("ticketType") ticketType: String,
        @Path("ticketID") ticketID: Long?
    ): Response<Unit>
    /**
     * Returns the payment session for one ticket as an `AllAccessTicket`.
     */
    @GET("/api/ticket/payments/session/{ticketId}")
    suspend fun allAccessTicket(
        @Header("Cookie") cookie: String,
        @Path("ticketId") ticketId: Long?
    ): Response<AllAccessTicket>

}
