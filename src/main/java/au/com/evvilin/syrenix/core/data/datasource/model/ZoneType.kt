/*
 * Distinguishes on-street from off-street zones as two enum constants.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

enum class ZoneType {
    ONSTREET,
    OFFSTREET,
}
