/*
 * Lists the five kinds of transaction; Jackson maps each constant from its name.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class TransactionType {
    PURCHASE,
    REVENUE,
    RESERVE,
    RELEASE,
    FUND
}
