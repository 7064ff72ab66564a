/*
 * Names the two kinds of purchase: a ticket or a permit.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

enum class PurchaseType{TICKET, PERMIT}
