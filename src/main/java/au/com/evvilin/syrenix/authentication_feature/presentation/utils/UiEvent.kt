/*
 * Defines a closed set of result events, one subclass per operation, covering sign-in and account
 * changes, vehicles, zones, tickets, reservations, permits, payments, gates, beacons and errors.
 * Every subclass is a data class with a single payload field, except ErrorDialog, which has two.
 * The payload type tells what the operation returned: a Boolean outcome, one model object, a list
 * of models, a String, an Int code or Unit. Because the hierarchy is sealed, code that branches on
 * the event type can be checked by the compiler for completeness.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.utils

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

/**
 * Being sealed, every subclass must live in this module, so a `when` used as an expression over
 * UiEvent must name each subclass or have an else branch. Adding a subclass here therefore breaks
 * every such `when` at compile time until it handles the new case. Data classes compare by field,
 * so two Loading(true) instances are equal.
 */
sealed class UiEvent {
    /**
     * One type signals both states through its flag: Loading(true) marks the start and
     * Loading(false) marks the end, so a handler must read the value rather than react to the type
     * alone.
     */
    data class Loading(val isLoading: Boolean) : UiEvent()
    data class LoginUser(val userProfile: Profile) : UiEvent()
    data class TogglePee(val togglePee: Customer) : UiEvent()
    data class RegisterVehicle(val registerVehicle: Vehicle) : UiEvent()
    data class UpdateCustomer(val updateCustomer: Customer) : UiEvent()
    data class UpdateCountry(val customer: Customer) : UiEvent()
    data class UpdateVehicle(val vehicle: Vehicle) : UiEvent()
    /**
     * In the isSuccess-style events, false is a real outcome carried by a delivered event, not the
     * absence of one, so a handler must check the flag.
     */
    data class ResendReservationEmail(val isSuccess: Boolean) : UiEvent()
    data class DeleteCustomer(val isSuccess: Boolean) : UiEvent()
    data class DeleteVehicle(val isSuccess: Boolean) : UiEvent()
    data class DeleteCreditCard(val isSuccess: Boolean) : UiEvent()
    data class DeleteFavoriteZone(val isSuccess: Boolean) : UiEvent()
    data class LoadCustomer(val customer: Customer) : UiEvent()
    data class ChangePassword(val changePassword: Boolean) : UiEvent()
    data class RegisterCustomer(val isSuccess: Boolean) : UiEvent()
    data class ValidateEmail(val isSuccess: Boolean) : UiEvent()
    data class ForgotPassword(val isSuccess: Boolean) : UiEvent()
    /**
     * Nothing in these list types rules out an empty list, so handlers must treat an empty list as
     * a valid result.
     */
    data class UsersVehicle(val usersVehicle: List<Vehicle>) : UiEvent()
    data class StateList(val stateList: List<State>) : UiEvent()
    data class CountryList(val countryList: List<Country>) : UiEvent()
    data class GetToken(val getToken: Boolean) : UiEvent()
    /**
     * The permit events carry two different element types: GetPermit holds PermitResponse, while
     * history and active permits hold Permit.
     */
    data class GetPermit(val getPermit: List<PermitResponse>) : UiEvent()
    data class GetPermitHistory(val getPermitHistory: List<Permit>) : UiEvent()
    data class GetActivePermits(val getActivePermits: List<Permit>) : UiEvent()
    data class GetFavoriteZones(val favoriteZones: List<SavedZone>) : UiEvent()
    data class GetFavoriteZonesByZoneId(val favoriteZonesByZoneId: List<SavedZone>) : UiEvent()
    /**
     * FindZoneResponse appears here as a single object and in the next four events as a list, so
     * the subclass alone tells which query produced it.
     */
    data class FindZoneById(val findZoneByIdResponse: FindZoneResponse) : UiEvent()
    data class AllZoneCountryById(val allZoneCountryByIdResponseList: List<FindZoneResponse>) : UiEvent()
    data class NearbyZones(val nearbyZoneResponseList: List<FindZoneResponse>) : UiEvent()
    data class NearbyReservationZones(val nearbyReservationZones: List<FindZoneResponse>) : UiEvent()
    data class AllReservationZoneCountryById(val allReservationZoneCountryByIdList: List<FindZoneResponse>) : UiEvent()
    data class GetFavoriteReservationZones(val favoriteReservationZonesZones: List<SavedZone>) : UiEvent()
    data class TrackByBarcode(val trackByBarcode: Boolean) : UiEvent()
    /**
     * The result is a String rather than a Boolean or a model, unlike the barcode tracking events
     * next to it.
     */
    data class TrackByZoneAndVehicle(val trackByZoneAndVehicle: String) : UiEvent()
    /**
     * Unit has only one value, so every instance of this event equals every other and carries no
     * data beyond its type.
     */
    data class TrackBarCodeFromPay(val trackBarCodeFromPay: Unit) : UiEvent()
    data class SensorList(val sensorList: List<SensorResponse>) : UiEvent()
    data class StartTicket(val startTicket: Ticket) : UiEvent()
    data class StopTicket(val stopTicket: Ticket) : UiEvent()
    data class OpenGate(val openGate: Boolean) : UiEvent()
    data class AddCreditCard(val addCreditCard: UrlResponse) : UiEvent()
    data class CalculateFee(val calculateFee: Fee) : UiEvent()
    data class CalculateTopUpFee(val calculateTopUpFee: Fee) : UiEvent()
    data class PayTicket(val payTicket: Ticket) : UiEvent()
    data class UpdateReservation(val updateReservation: Boolean) : UiEvent()
    data class ShowHideGate(val showHideGate: String) : UiEvent()
    /**
     * Start and stop gate counts share GateCountResponse, so only the subclass tells them apart.
     */
    data class StartGateCounts(val gateCountResponse: GateCountResponse) : UiEvent()
    data class StopGateCounts(val stopGateCounts: GateCountResponse) : UiEvent()
    data class AddFavoriteZone(val isSuccess: Boolean) : UiEvent()
    /**
     * ReservationResponseDTO is reused by add, find, active and history events, singly or in
     * lists.
     */
    data class AddReservation(val addReservation: ReservationResponseDTO) : UiEvent()
    data class FindReservation(val findReservation: ReservationResponseDTO) : UiEvent()
    data class GetActiveTickets(val getActiveTickets: List<Ticket>) : UiEvent()
    data class GetActiveReservations(val getActiveReservations: List<ReservationResponseDTO>) : UiEvent()
    data class GetTicketDetails(val getTicketDetails: Ticket) : UiEvent()
    data class ResendTicket(val isSuccess: Boolean) : UiEvent()
    data class StopMeterTicket(val stopMeterTicket: Ticket) : UiEvent()
    data class GetTicketHistory(val getTicketHistory: List<NewTicketHistory>) : UiEvent()
    data class LogOutUser(val isSuccess: Boolean) : UiEvent()
    /**
     * PromoCode and CouponCodePOE both carry ValidateCouponResponseDTO, so a handler cannot tell
     * the two checks apart by payload type.
     */
    data class PromoCode(val promoCode: ValidateCouponResponseDTO) : UiEvent()
    data class ReservationStatus(val reservationStatus: ReservationStatusResponse) : UiEvent()
    data class ReservationFee(val reservationFee: ReservationFeeDTO) : UiEvent()
    data class CancelReservation(val isSuccess: Boolean) : UiEvent()
    data class ReservationReceipt(val isSuccess: Boolean) : UiEvent()
    data class GetReservationHistory(val getReservationHistory: List<ReservationResponseDTO>) : UiEvent()
    data class GetAllAccessTicket(val allAccessTicket: AllAccessTicket) : UiEvent()
    /**
     * Overstay and access-ticket payment both return PaymentResponse and differ only by subclass.
     */
    data class OverStayAccessTicket(val overStayAccessTicket:PaymentResponse) : UiEvent()
    data class PayForAccessTicket(val payForAccessTicket: PaymentResponse) : UiEvent()

    data class SendAccessTicketInvoice(val sendAccessTicketInvoice:Boolean) : UiEvent()
    data class PayAccessGatesEntry(val payAccessGatesEntry: List<Device>) : UiEvent()
    data class PayAccessGatesExit(val payAccessGatesExit: List<Device>) : UiEvent()
    /**
     * Four events share IparkCalculateDTO (by ticket id, plain, barcode and barcode from pay), so
     * the subclass is the only thing that says which calculation ran.
     */
    data class CalculateByTicketId(val calculateByTicketId: IparkCalculateDTO) : UiEvent()
    data class CalculatePOE(val calculatePOE: IparkCalculateDTO) : UiEvent()
    data class CouponCodePOE(val couponCodePOE: ValidateCouponResponseDTO) : UiEvent()
    data class CalculatePoeBarcode(val calculatePoeBarcode: IparkCalculateDTO) : UiEvent()
    data class CalculatePoeBarcodeFromPay(val calculatePoeBarcodeFromPay: IparkCalculateDTO) : UiEvent()
    data class PayForPOE(val payForPOE: Boolean) : UiEvent()
    /**
     * Starting a beacon ticket and starting a beacon permit ticket both yield
     * BeaconTicketResponse.
     */
    data class StartBeaconTicket(val startBeaconTicket: BeaconTicketResponse) : UiEvent()
    data class StartBeaconPermitTicket(val startBeaconPermitTicket: BeaconTicketResponse) : UiEvent()
    /**
     * This holds a single PermitBeaconTicketResponse, whereas GetActiveBeacon carries a list of
     * BeaconTicketResponse.
     */
    data class GetActivePermitBeacon(val activePermitBeacons: PermitBeaconTicketResponse) : UiEvent()
    data class StopPermitBeaconTicket(val stopPermitBeaconTicket: Boolean) : UiEvent()
    data class GetActiveBeacon(val activeBeaconsList: List<BeaconTicketResponse>) : UiEvent()
    data class StopBeaconTicket(val stopBeaconTicket: Boolean) : UiEvent()
    /**
     * The code is a plain Int with no range enforced here, so any value, including zero or a
     * negative number, can be delivered.
     */
    data class ErrorCode(val code:Int) : UiEvent()
    /**
     * The body defaults to null, so ErrorDialog("Title") carries only a header and handlers must
     * cope with a missing body.
     */
    data class ErrorDialog(val header: String, val body: String? = null) : UiEvent()


}
