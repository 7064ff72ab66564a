/*
 * Lists the two vehicle kinds, car and motorbike.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

enum class VehicleType {
    CAR,
    MOTORBIKE,
}
