package au.com.evvilin.syrenix.navigation_feature.domain.request

import java.math.BigDecimal

/**
 * Pays a pay-on-exit barcode ticket. Amounts from the calculate response stay BigDecimal; the
 * charges the app never adds (fine, CPM charge, card fee) are whole numbers, sent as 0.
 */
data class PayPoeRequest(
    val paymentAmount: BigDecimal? = null,
    val amount: BigDecimal? = null,
    val fine: Int? = null,
    val chargeIpark: BigDecimal? = null,
    val chargeCpm: Int? = null,
    val creditCardFee: Int? = null,
    val seq: String? = null,
    val entryDateTimeString: String? = null
)
