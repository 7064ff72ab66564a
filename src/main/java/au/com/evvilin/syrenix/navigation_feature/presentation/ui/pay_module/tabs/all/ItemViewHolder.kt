/*
 * Holds one zone row's views, fills them from a FindZoneResponse and reports taps through two
 * callbacks. The click handlers are set once when the holder is built and read the response stored
 * by the latest bind, so a recycled row reports the zone it was last bound to. Images are fetched
 * through Coil's shared loader and drawn circle-cropped.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.databinding.RowZoneNewBinding

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

class ItemViewHolder(
    private val binding: RowZoneNewBinding,
    listener: Function1<FindZoneResponse, Unit>,
    infoListener: Function1<FindZoneResponse, Unit>
) : RecyclerView.ViewHolder(binding.root) {

    private val listener: Function1<FindZoneResponse, Unit> = listener

    private val infoListener: Function1<FindZoneResponse, Unit> = infoListener

    /**
     * Set by bind. A tap before the first bind would throw UninitializedPropertyAccessException
     * when the click handler reads it.
     */
    lateinit var findZoneResponse: FindZoneResponse

    init {
        binding.rowZoneHolder.setOnClickListener { view ->
            listener.invoke(this@ItemViewHolder.findZoneResponse)
        }
        binding.rowZoneInfo.setOnClickListener { view ->
            infoListener.invoke(this@ItemViewHolder.findZoneResponse)
        }
    }

    fun bind(findZoneResponse: FindZoneResponse) {
        this@ItemViewHolder.findZoneResponse = findZoneResponse
        binding.rowZoneZoneId.text = findZoneResponse.zone?.zoneId
        // Lets the zone id text shrink from 16 down to 12 dip, in steps of 2 dip, to fit the view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.rowZoneZoneId, 12, 16, 2, TypedValue.COMPLEX_UNIT_DIP)
        // A null zone gives the text "Zone Ref: null", because Kotlin string concatenation turns a
        // null into that word.
        binding.rowZoneZoneRefHolder.text = "Zone Ref: " + findZoneResponse.zone?.zoneReference
        // A null zone also lands here. The default drawable's resource id becomes the request data
        // and is loaded asynchronously, the same way as a remote image.
        if (findZoneResponse.zone?.carparkImage == null) {
            val defaultImage = Integer.valueOf(R.drawable.ic_default) as Any
            val rowZoneImage: ImageView = binding.rowZoneImage
            val loaderContext: Context = rowZoneImage.context
            val loader: ImageLoader = Coil.imageLoader(loaderContext)
            val requestContext: Context = rowZoneImage.context
            val builder: ImageRequest.Builder = ImageRequest.Builder(requestContext).data(defaultImage)
                .target(rowZoneImage)
            builder.crossfade(true)
            builder.placeholder(R.drawable.ic_default)
            builder.transformations(CircleCropTransformation())
            loader.enqueue(builder.build())
        } else {
            // zone is non-null here because the check above found a non-null carparkImage on it.
            val carparkImage = findZoneResponse.zone!!.carparkImage
            val rowZoneImage: ImageView = binding.rowZoneImage
            val loaderContext: Context = rowZoneImage.context
            val loader: ImageLoader = Coil.imageLoader(loaderContext)
            val requestContext: Context = rowZoneImage.context
            val builder: ImageRequest.Builder = ImageRequest.Builder(requestContext).data(carparkImage)
            builder.target(rowZoneImage)
            builder.crossfade(true)
            builder.placeholder(R.drawable.ic_default)
            builder.transformations(CircleCropTransformation())
            loader.enqueue(builder.build())

        }
    }


    fun bindGateStatus(id: Long) {

    }

}
