/*
 * Binds one route step into a list row. The row shows the step's instruction and its distance to
 * two decimals. A direction icon is loaded asynchronously by Coil from an image address built from
 * the step's type and modifier.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.find

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.CustomRoute
import au.com.evvilin.syrenix.databinding.RowRouteBinding

import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale

class ItemViewHolder(private val binding: RowRouteBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the step from the most recent bind; since it is lateinit, reading it before the first
     * bind throws.
     */
    lateinit var mCustomRoute: CustomRoute

    fun bind(customRoute: CustomRoute) {
        mCustomRoute = customRoute
        binding.rowRouteInstructions.text = customRoute.instruction
        // For example, a distance of 1.5 shows as "Continue in 1.50 KM"; the format uses the
        // default locale, so the decimal separator may differ.
        binding.rowRouteInstructionsDistance.text =
            "Continue in ${String.format("%.2f", (customRoute.distance))} KM"
        // An empty modifier leaves the icon name with only the type suffix; otherwise type and
        // modifier both appear, joined by an underscore.
        var directionType: String =
            if (customRoute.modifier.isEmpty())
                "http://assets.example/direction_${customRoute.type}.png"
            else
                "http://assets.example/direction_${customRoute.type}_${customRoute.modifier}.png"

        // The image view is nullable in the binding, so the icon is requested only when the
        // inflated layout has that view.
        binding.rowRouteImage?.let {
            val imageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(directionType)
                .target(it)
                .apply { crossfade(true) }
                .apply { placeholder(R.drawable.ic_default) }
                .scale(Scale.FIT)
                .build()
            // enqueue returns at once; the placeholder shows until the image loads, which is then
            // cross-faded in and scaled to fit the view.
            imageLoader.enqueue(request)
        }
    }

    fun bindTest(it: String) {
    }
}
