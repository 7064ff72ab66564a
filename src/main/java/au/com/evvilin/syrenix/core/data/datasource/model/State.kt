/*
 * Holds a state record with its optional Country, parsed from JSON and passed through a Parcel.
 * Fields go out in writeToParcel and come back through CREATOR in one fixed order.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The country value is read from the JSON key "Country" with a capital C. Other unknown keys are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class State(
    @JsonProperty("id")
    val id: Long? = null,
    @JsonProperty("version")
    var version: Long? = null,
    @JsonProperty("stateName")
    var stateName: String? = null,
    @JsonProperty("Country")
    var country: Country? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (this.id == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // id is a val, so the null check above smart-casts it and no !! is needed.
      dest.writeLong(this.id)
    }
    if (this.version == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(this.version!!)
    }
    dest.writeString(this.stateName)
    if (this.country == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.country!!.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
      override fun createFromParcel(source: Parcel): State {
        // Kotlin evaluates named arguments in the order they are written here, so the reads follow
        // the order of writeToParcel. Reordering these arguments would change the read order.
        return State(
            id = if (source.readInt() == 0) null else source.readLong(),
            version = if (source.readInt() == 0) null else source.readLong(),
            stateName = source.readString(),
            country = if (source.readInt() == 0) null else Country.CREATOR.createFromParcel(source)
        )
      }

      override fun newArray(size: Int): Array<State?> {
        return arrayOfNulls(size)
      }
    }
  }
}
