/*
 * Binds a permit to a gate-row layout, showing its area name as the lane text. Taps on that text
 * report the permit last bound through the listener. bind must run before any tap, because
 * permitResponse is lateinit.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.permit

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.core.data.datasource.model.PermitResponse
import au.com.evvilin.syrenix.databinding.RowGateBinding

class PermitAdapterViewHolder(
    private val binding: RowGateBinding,
    private val listener: ((PermitResponse) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var permitResponse: PermitResponse

    init {
        with(binding) {
            rowGateLaneNo.setOnClickListener {
                listener.invoke(permitResponse)
            }
        }
    }

    fun bind(permitResponse: PermitResponse) {

        this.permitResponse = permitResponse

        with(binding) {

            // The "%s" format turns a null permitAreaName into the text "null" rather than empty
            // text.
            rowGateLaneNo.text = String.format("%s", permitResponse.permitAreaName)

        }
    }

    fun bindGateStatus(it: Long) {

    }

}
