/*
 * Binds one zone search result to a row layout, filling in the zone id, street name, zone
 * reference and car park image. Taps on the row are passed to the listener with the result that
 * was bound last.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.databinding.RowZoneBinding
import coil.load

/**
 * adapter item model
 */
class ItemViewHolder(private val binding: RowZoneBinding, private val listener: (FindZoneResponse) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind. A tap before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var findZoneResponse: FindZoneResponse

    init {
        this.binding.rowZoneHolder.setOnClickListener {
            listener(findZoneResponse)
        }
    }

    fun bind(findZoneResponse: FindZoneResponse) {
        this.findZoneResponse = findZoneResponse
        binding.rowZoneZoneId.text = findZoneResponse.zone?.zoneId
        // The zone id text auto-sizes between 12 and 16 dip in steps of 2, so it shows at 12, 14
        // or 16.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.rowZoneZoneId, 12, 16, 2,
            TypedValue.COMPLEX_UNIT_DIP
        )
        binding.rowZoneStreetName.text = findZoneResponse.zone?.streetName
        // A null zoneReference is concatenated as the text "null".
        binding.rowZoneZoneRef.text = "Zone Ref: " + findZoneResponse.zone?.zoneReference
        // With no image URL the default drawable is loaded. In both branches the default drawable
        // also appears as the placeholder while loading.
        if (findZoneResponse.zone?.carparkImage == null) {
            binding.rowZoneImage.load(R.drawable.ic_default) {
                crossfade(true)
                placeholder(R.drawable.ic_default)
            }
        } else {
            binding.rowZoneImage.load(findZoneResponse.zone!!.carparkImage) {
                crossfade(true)
                placeholder(R.drawable.ic_default)
            }
        }
    }

    fun bindGateStatus(it: Long) {

    }
}
