/*
 * Names the four states a gate can report.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

enum class GateStatus {
    CONNECTING, OPENED, CLOSED, OUT_OF_RANGE
}
