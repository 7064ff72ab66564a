/*
 * Enumerates the ticket kinds, and each constant's name is its only data.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

enum class TicketType {
    PREPAID,
    POSTPAID,
    TOPUP,
    RESERVED,
    SESSION,
    PURCHASE,
    IPARK,
    BEACON,
    BEACON_PERMIT,
    IPARK_AUTOPAY
}
