/*
 * Shows one FindZoneResponse as a zone row: its zone id, street name and reference fill text
 * views, and its carpark image loads circle-cropped, or a default drawable loads when there is
 * none. The click listener is set once per holder and reads the response most recently passed to
 * bind, so a reused holder reports its current item.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.databinding.RowZoneBinding

import coil.load
import coil.transform.CircleCropTransformation

class ItemViewHolder(private val binding: RowZoneBinding, private val listener: (FindZoneResponse) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    lateinit var findZoneResponse: FindZoneResponse

    init {
        // bind must run before any tap, since findZoneResponse is lateinit.
        binding.rowZoneHolder.setOnClickListener { listener(findZoneResponse) }
    }

    fun bind(findZoneResponse: FindZoneResponse) {
        this.findZoneResponse = findZoneResponse
        // zone and zoneId must be non-null here, or the !! throws.
        binding.rowZoneZoneId.text = findZoneResponse.zone?.zoneId!!
        binding.rowZoneStreetName.text = findZoneResponse.zone?.streetName
        binding.rowZoneZoneRef.text = findZoneResponse.zone?.zoneReference
        if (findZoneResponse.zone?.carparkImage == null) {
            binding.rowZoneImage.load(R.drawable.ic_default) {
                crossfade(true)
                placeholder(R.drawable.ic_default)
                transformations(CircleCropTransformation())
            }
        } else {
            binding.rowZoneImage.load(findZoneResponse.zone!!.carparkImage) {
                crossfade(true)
                placeholder(R.drawable.ic_default)
                transformations(CircleCropTransformation())
            }
        }
    }
}
