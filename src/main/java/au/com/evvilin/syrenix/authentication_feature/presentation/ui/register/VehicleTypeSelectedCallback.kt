/*
 * Selection handler for the vehicle-type list dialog: sets the type field's icons for the chosen
 * type, shows the chosen text and clears the field error.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.VehicleType
import com.afollestad.materialdialogs.MaterialDialog

class VehicleTypeSelectedCallback(private val fragment: RegisterFragment) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(
        dialog: MaterialDialog,
        index: Int,
        text: CharSequence
    ) {
        // The text is matched against each VehicleType's toString() ignoring case, so text that
        // differs only in case still matches; text matching neither branch leaves the current
        // icons unchanged.
        when {
            text.toString().equals(VehicleType.CAR.toString(), ignoreCase = true) -> {
                val iconCarStart: Drawable? = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_car, null)
                val iconCarEnd: Drawable? = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_down, null)
                // The start slot shows the vehicle icon and the end slot the down arrow; null top
                // and bottom slots are cleared, and each drawable keeps its intrinsic size.
                fragment.binding.registerVehicleType.setCompoundDrawablesWithIntrinsicBounds(iconCarStart, null, iconCarEnd, null)
            }
            text.toString().equals(VehicleType.MOTORBIKE.toString(), ignoreCase = true) -> {
                val iconCarStart: Drawable? = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_motorbike, null)
                val iconCarEnd: Drawable? = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_down, null)
                fragment.binding.registerVehicleType.setCompoundDrawablesWithIntrinsicBounds(iconCarStart, null, iconCarEnd, null)
            }
        }

        fragment.binding.registerVehicleType.text = text
        fragment.binding.registerVehicleType.error = null
    }
}
