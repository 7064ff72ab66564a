/*
 * Declares the suspending operations that callers use for login and account changes, vehicles, pay
 * and reservation zones, tickets and fees, reservations, beacon and permit sessions, coupons,
 * gates and saved zones. Every member returns its payload wrapped in Resource, and only the
 * payload type differs from one operation to the next. The interface holds no state and has no
 * default bodies. It fixes no order between calls, so each call must run inside a coroutine and
 * any sequencing is left to callers.
 */
package au.com.evvilin.syrenix.core.di.repository

import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ChangePasswordRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ForgotPasswordRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.RegisterCustomerRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ValidateCustomerRequest
import au.com.evvilin.syrenix.common.Resource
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

/**
 * Members typed Resource<Unit>, such as logout, carry no payload, so a caller learns only what the
 * Resource wrapper itself reports.
 */
interface SyrenixRepository {

    /**
     * Login yields a Profile, whereas loadCustomer, updateCustomer, updateCountry and togglePee
     * yield a Customer, so callers cannot treat the two results as one type.
     */
    suspend fun loginUser(authenticationRequest: AuthenticationRequest): Resource<Profile>

    suspend fun logout(): Resource<Unit>

    suspend fun registerCustomer(registerCustomerRequest: RegisterCustomerRequest): Resource<Unit>

    suspend fun loadCustomer(): Resource<Customer>

    suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): Resource<Unit>

    /**
     * Most id parameters here are nullable, so passing null compiles; only getState and
     * getFavoriteZonesByZoneId demand a non-null id.
     */
    suspend fun findZoneById(zoneId: Long?): Resource<FindZoneResponse>
    suspend fun getTicketDetails(ticketId: Long?): Resource<Ticket>
    suspend fun registerVehicle(registerVehicleRequest: RegisterVehicleRequest): Resource<Vehicle>
    /**
     * The list is nullable, its elements are not. Callers must handle a null list before reading
     * it; the other List-returning members here give a non-null list.
     */
    suspend fun getUserVehicle(): Resource<List<Vehicle>?>
    suspend fun deleteVehicle(vehicleId: Long?): Resource<Unit>
    /**
     * The four bounds travel as nullable Strings rather than numbers and share one type, so
     * swapping their order still compiles; findZonesForReservation takes the same four in the same
     * order.
     */
    suspend fun getPayZonesForGeoRegion(nelat: String?, nelng: String?, swlat: String?, swlng: String?): Resource<List<FindZoneResponse>>

    suspend fun getAllZonePayCountryById(countryId: Long?): Resource<List<FindZoneResponse>>
    suspend fun findZonesForReservation(nelat: String?, nelng: String?, swlat: String?, swlng: String?): Resource<List<FindZoneResponse>>

    suspend fun getAllReservationZoneCountryById(cId: Long?): Resource<List<FindZoneResponse>>
    /**
     * Unlike addReservation, this result's type lets the payload itself be null, so a caller must
     * check it even when the Resource is present.
     */
    suspend fun findReservationZoneById(id: Long?): Resource<ReservationResponseDTO?>

    suspend fun getState(cId: Long): Resource<List<State>>

    suspend fun getCountry(): Resource<List<Country>>

    suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Resource<Unit>

    /**
     * startTicket, calculateFee and payTicket all take the same non-null TicketRequest type, while
     * calculateTopUp accepts it as nullable.
     */
    suspend fun startTicket(ticketRequest: TicketRequest): Resource<Ticket>

    suspend fun calculateFee(ticketRequest: TicketRequest): Resource<Fee>

    suspend fun payTicket(ticketRequest: TicketRequest): Resource<Ticket>

    suspend fun updateVehicle(vehicleRequest: VehicleRequest): Resource<Vehicle>

    suspend fun addCreditCard(): Resource<UrlResponse>

    suspend fun deleteCreditCard(fundingSourceId: Long?): Resource<Unit>

    suspend fun getHistoricalTickets(): Resource<List<NewTicketHistory>>
    suspend fun getActiveTickets(): Resource<List<Ticket>>

    suspend fun calculateTopUp(ticketRequest: TicketRequest?): Resource<Fee>

    suspend fun stopTicket(ticketID: Long?): Resource<Ticket>

    suspend fun payForAccessTicket(id: Long?): Resource<PaymentResponse>

    /**
     * ticketID comes before ticketType here, while sendAccessTicketInvoice takes them the other
     * way round; named arguments keep the two calls from being mixed up.
     */
    suspend fun resendTicket(
        ticketID: Long?,
        ticketType: String?,
        emailRequest: EmailRequest?
    ): Resource<Unit>

    /**
     * Dates and times are separate Strings and memberId is a String rather than a Long, so all six
     * parameters share one type. For example, passing dateTo where timeFrom belongs raises no
     * compiler error, so the argument order has to be checked by hand.
     */
    suspend fun reservationFee(
        zoneId: String?,
        dateFrom: String?,
        timeFrom: String?,
        dateTo: String?,
        timeTo: String?,
        memberId: String?
    ): Resource<ReservationFeeDTO>

    suspend fun addReservation(reservationRequest: ReservationRequest?): Resource<ReservationResponseDTO>

    suspend fun updateCustomer(
        customerId: Long?,
        customer: CustomerRequest?
    ): Resource<Customer>

    /**
     * updateCountry and updateCustomer both hand back the changed Customer as payload, so callers
     * can refresh from the result without calling loadCustomer again.
     */
    suspend fun updateCountry(cId: Long?): Resource<Customer>
    suspend fun deleteCustomer(password: String?): Resource<Unit>
    suspend fun togglePee(): Resource<Customer>

    suspend fun getReservationHistory(): Resource<List<ReservationResponseDTO>>

    suspend fun updateReservation(tId: Long?, vId: Long?): Resource<Unit>

    suspend fun cancelReservation(id: Long?): Resource<Unit>

    suspend fun getActiveReservations(): Resource<List<ReservationResponseDTO>>
    suspend fun reservationStatus(id: Long?): Resource<ReservationStatusResponse>

    suspend fun getActiveBeacon(): Resource<List<BeaconTicketResponse>>

    /**
     * Both start variants take the same BeaconTicketRequest and return BeaconTicketResponse. The
     * stop variants take ExitBeaconRequest, although their parameter keeps the name
     * beaconTicketRequest, and they return no payload.
     */
    suspend fun startBeaconTicket(beaconTicketRequest: BeaconTicketRequest?): Resource<BeaconTicketResponse>
    suspend fun startBeaconPermitTicket(beaconTicketRequest: BeaconTicketRequest?): Resource<BeaconTicketResponse>

    suspend fun stopBeaconTicket(beaconTicketRequest: ExitBeaconRequest?): Resource<Unit>
    suspend fun stopPermitBeaconTicket(beaconTicketRequest: ExitBeaconRequest?): Resource<Unit>

    suspend fun allAccessTicket(ticketId: Long?): Resource<AllAccessTicket>
    /**
     * The payload is a non-null String, as is showHideGate's.
     */
    suspend fun trackByZoneIdAndVehicleId(zoneId: Long?, vehicleId: Long?): Resource<String>
    suspend fun trackByBarCode(zId: Long?, barcode: String?): Resource<String>
    /**
     * Unlike trackByBarCode, this variant takes no zone id and gives Unit instead of a String.
     */
    suspend fun trackByBarCodeFromPay(barcode: String?): Resource<Unit>
    /**
     * The three POE calculations all return IparkCalculateDTO. They differ only in their keys:
     * zone and vehicle, zone and barcode, or barcode alone for the pay variant.
     */
    suspend fun calculatePOE(zoneId: Long?, vehicleId: Long?): Resource<IparkCalculateDTO>

    suspend fun calculatePOEbarcode(zoneId: Long?, barcode: String?): Resource<IparkCalculateDTO>

    suspend fun calculatePOEbarcodeFromPay(barcode: String?): Resource<IparkCalculateDTO>

    suspend fun getPermits(): Resource<List<PermitResponse>>

    suspend fun sendAccessTicketInvoice(
        ticketType: String?,
        ticketID: Long?
    ): Resource<Unit>

    suspend fun payPOE(zoneId: Long?, poeRequest: PoeRequest?): Resource<Unit>

    suspend fun deleteFavZone(zoneId: Long?): Resource<Unit>

    suspend fun validateEmail(validateCustomerRequest: ValidateCustomerRequest?): Resource<Unit>

    suspend fun getToken(tokenRequest: TokenRequest?): Resource<Unit>

    suspend fun reservationReceipt(reservationID: Long?): Resource<Unit>

    /**
     * couponCode and couponCodePOE share one signature and result type, so only the method name
     * decides which one runs. zid is a String here, unlike the Long zone ids used elsewhere.
     */
    suspend fun couponCode(
        code: String?,
        zid: String?,
        start: String?,
        end: String?
    ): Resource<ValidateCouponResponseDTO>

    suspend fun couponCodePOE(
        code: String?,
        zid: String?,
        start: String?,
        end: String?
    ): Resource<ValidateCouponResponseDTO>

    suspend fun calculateByTicketId(tId: Long?): Resource<IparkCalculateDTO>

    suspend fun overStayAccess(ticketId: Long?): Resource<PaymentResponse>

    /**
     * The gate count calls and openGate take Int? ids, not Long?, so a Long zone id from the other
     * members has to be converted before it is passed.
     */
    suspend fun stopGateCounts(zId: Int?): Resource<GateCountResponse>

    suspend fun getStartGateCounts(zId: Int?): Resource<GateCountResponse>

    suspend fun getSensorApi(): Resource<List<SensorResponse>>

    /**
     * Saving takes the EntityCacheZone database model, reads return SavedZone, and deletion needs
     * only the zone id, so a save followed by a read works with two different types.
     */
    suspend fun saveFavZone(entityCacheZone: EntityCacheZone?): Resource<Unit>

    suspend fun getFavoriteZones(): Resource<List<SavedZone>>

    suspend fun getFavoriteZonesByZoneId(zoneId: Long): Resource<List<SavedZone>>

    /**
     * Permit history and active permits are looked up by customer id, but getActivePermitBeacon
     * takes no id and returns a single response rather than a list.
     */
    suspend fun getPermitHistory(customerId: Long?): Resource<List<Permit>>

    suspend fun getActivePermit(customerId: Long?): Resource<List<Permit>>

    suspend fun getActivePermitBeacon(): Resource<PermitBeaconTicketResponse>

    suspend fun getPayAccessGatesEntry(zoneId: Long?): Resource<List<Device>>

    suspend fun getPayAccessGatesExit(zoneId: Long?): Resource<List<Device>>

    /**
     * The result is typed String rather than Boolean, so callers must interpret the text
     * themselves.
     */
    suspend fun showHideGate(zoneId: Long?): Resource<String>

    suspend fun openGate(zoneID: Int?, gateID: Int?): Resource<Unit>

    /**
     * Like reservationReceipt, this call takes one id and returns no payload, so its outcome is
     * known only through the Resource wrapper.
     */
    suspend fun resentEmailReservationTicket(ticketID: Long?): Resource<Unit>
}
