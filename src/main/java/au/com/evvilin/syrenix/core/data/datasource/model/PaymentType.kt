/*
 * Enumerates nine payment kinds, from purchase and refund to cash variants.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

enum class PaymentType {
    Purchase,
    Auth,
    Complete,
    Refund,
    Validate,
    Staff,
    Cash,
    CashComplete,
    CashAuth
}
