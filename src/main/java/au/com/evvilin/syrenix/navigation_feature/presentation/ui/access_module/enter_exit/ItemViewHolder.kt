/*
 * Binds one Gates item into a row that shows its stationNumber as text, and passes that Gates to
 * the given listener when the text is tapped.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.core.data.datasource.model.Gates
import au.com.evvilin.syrenix.databinding.RowGateBinding

class ItemViewHolder(
    private val binding: RowGateBinding,
    private val listener: (entity: Gates) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    lateinit var mGates: Gates

    init {
        // The click handler is registered once per holder and reads mGates when tapped, so each
        // tap reports the Gates from the most recent bind call.
        binding.rowGateLaneNo.setOnClickListener {
            listener.invoke(mGates)
        }
    }

    fun bind(gates: Gates) {
        mGates = gates
        binding.rowGateLaneNo.text = String.format("%s", gates.stationNumber)

    }

    fun bindGateStatus(it: Long) {
    }
}
