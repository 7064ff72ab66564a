/*
 * Holds the result of a zone lookup, which Jackson fills from JSON and which can be passed between
 * Android components as a Parcelable. Every property is nullable, so writeToParcel writes an int
 * flag before each one: 1 when the value is present and 0 when it is null. createFromParcel reads
 * the same flags and values back in the same field order. Nested Zone, SyrenixLocation,
 * FeeStructureDisplay and ReservationFeeDTO objects go through their own writeToParcel and
 * CREATOR, so each pair must stay in step.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON fields with no matching property are skipped instead of failing the parse, and absent
 * fields stay null through the defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FindZoneResponse (

	@JsonProperty("zone") var zone : Zone? = null,
	@JsonProperty("calculateMinimumPayDuration") var calculateMinimumPayDuration : Int? = null,
	@JsonProperty("calculateMaximumPayDuration") var calculateMaximumPayDuration : Int? = null,
	@JsonProperty("calculateLocationCentre") var calculateLocationCentre : SyrenixLocation? = null,
	@JsonProperty("currentFeeStructureDisplays") var currentFeeStructureDisplays : List<FeeStructureDisplay>? = null,
	@JsonProperty("calculateAvailableBays") var calculateAvailableBays : Int? = null,
	@JsonProperty("isStandardRate") var isStandardRate : Boolean? = null,
	@JsonProperty("reservationFeeDTO") var reservationFeeDTO : ReservationFeeDTO? = null,
	@JsonProperty("isFull") var isFull : Boolean? = null,
	@JsonProperty("isDiscounted") var isDiscounted : Boolean? = null,
	@JsonProperty("percentOccupancy") var percentOccupancy : Float? = null
) : Parcelable {

    /**
     * The field order here is the wire format: reordering, adding or removing a block without the
     * same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        zone?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        calculateMinimumPayDuration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        calculateMaximumPayDuration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        calculateLocationCentre?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // A present list writes its flag, then its size, then each element in order, so an empty
        // list (1, 0) stays distinct from null (0).
        currentFeeStructureDisplays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { x -> x.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

        calculateAvailableBays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // Booleans become ints after the flag, so a present false writes 1 then 0, and a null
        // writes only 0.
        isStandardRate?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        reservationFeeDTO?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        isFull?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        isDiscounted?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        percentOccupancy?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FindZoneResponse> {
        /**
         * Each field first reads its flag, and reads a value only when the flag is nonzero,
         * matching the layout writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): FindZoneResponse {
            return FindZoneResponse(
                zone = if(parcel.readInt() == 0)  null else Zone.CREATOR.createFromParcel(parcel),
                calculateMinimumPayDuration = if(parcel.readInt() == 0)  null else parcel.readInt(),
                calculateMaximumPayDuration = if(parcel.readInt() == 0)  null else parcel.readInt(),
                calculateLocationCentre = if(parcel.readInt() == 0) null else SyrenixLocation.CREATOR.createFromParcel(parcel) ,
                currentFeeStructureDisplays = if(parcel.readInt() == 0) null else {
                    // The count read here both sizes the ArrayList and drives the loop, so it must
                    // equal the number of elements written.
                    val count = parcel.readInt()
                    ArrayList<FeeStructureDisplay>(count).apply {
                        repeat(count) {
                            add(FeeStructureDisplay.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                calculateAvailableBays = if(parcel.readInt() == 0) null else parcel.readInt(),
                isStandardRate = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                reservationFeeDTO = if(parcel.readInt() == 0) null else ReservationFeeDTO.CREATOR.createFromParcel(parcel),
                isFull = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                isDiscounted = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                percentOccupancy = if(parcel.readInt() != 0) parcel.readFloat() else null,
            )
        }

        /**
         * Supplies arrays of the requested size filled with nulls, for when the platform unparcels
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<FindZoneResponse?> {
            return arrayOfNulls(size)
        }
    }
}
