/*
 * Holds one device's identifiers, command, gate status and selection flag, filled from JSON by
 * Jackson with unknown properties ignored, and passed between Android components as a Parcelable.
 * A Parcel stores no field names, so writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. CREATOR hands that constructor to the framework. The gateStatus enum
 * is sent as a presence flag followed by its constant name, and the Boolean is sent as an int.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Device(
    @JsonProperty("deviceRef")
    var deviceRef: String? = null,
    @JsonProperty("deviceName")
    var deviceName: String? = null,
    @JsonProperty("deviceFriendlyName")
    var deviceFriendlyName: String? = null,
    @JsonProperty("writeId")
    var writeId: String? = null,
    @JsonProperty("serviceId")
    var serviceId: String? = null,
    @JsonProperty("macAddress")
    var macAddress: String? = null,
    @JsonProperty("command")
    var command: String? = null,
    @JsonProperty("gateStatus")
    var gateStatus: GateStatus? = GateStatus.CLOSED,
    @JsonProperty("isGateSelected")
    var isGateSelected: Boolean = false
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order: seven strings, the gate status flag and name, then
     * the selection int. A name that matches no GateStatus constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GateStatus.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceRef)
        parcel.writeString(deviceName)
        parcel.writeString(deviceFriendlyName)
        parcel.writeString(writeId)
        parcel.writeString(serviceId)
        parcel.writeString(macAddress)
        parcel.writeString(command)
        // A 0 flag marks null so the reader skips the name. CLOSED, for example, writes 1 and then
        // the string CLOSED.
        if (gateStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(gateStatus!!.name)
        }
        // Any nonzero value reads back as true.
        parcel.writeInt(if (isGateSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

}
