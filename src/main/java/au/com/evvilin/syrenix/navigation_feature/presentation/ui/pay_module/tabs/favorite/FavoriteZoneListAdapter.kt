/*
 * ListAdapter diffs each list of zones given to submitList with this package's ItemDiffCallback
 * and rebinds only the rows it finds changed. Every holder gets the same listener.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.databinding.RowZoneBinding

/**
 * Favourite zones, one RowZoneBinding row each; a tap on a row hands its zone to the listener.
 */
class FavoriteZoneListAdapter(private val listener: (FindZoneResponse) -> Unit) :
    ListAdapter<FindZoneResponse, ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating with the parent but with attachToParent false gives the row its layout params,
        // and RecyclerView attaches the row itself.
        val binding = RowZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // getItem reads from the last submitted list, so position must be the one RecyclerView
        // passes in.
        holder.bind(getItem(position))
    }
}
