/*
 * Shows Device items as RowGatesBinding rows through a ListAdapter. The ListAdapter diffs each new
 * list with the package's ItemDiffCallback. Each view holder receives the listener. When the only
 * change is selection, the diff sends the new isGateSelected as a payload, and the payload
 * overload below redraws just that state instead of rebinding the row.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.databinding.RowGatesBinding

class MacAddressListAdapter(listener: Function1<Device, Unit>) :
    ListAdapter<Device, ItemViewHolder>(ItemDiffCallback()) {

    private val listener: Function1<Device, Unit> = listener

    /**
     * Every holder shares the one listener given to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = RowGatesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, listener, null)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads fall through to a full bind; a selection payload only changes the
        // highlight.
        if (payloads.isEmpty()) {
            // The base payload overload calls the two-argument onBindViewHolder above, which
            // rebinds the whole row.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Several payloads can be merged into one bind, so the newest one decides. A payload
            // that is not exactly true counts as unselected.
            holder.bindGateSelected(payloads.last() == true)
        }
    }
}
