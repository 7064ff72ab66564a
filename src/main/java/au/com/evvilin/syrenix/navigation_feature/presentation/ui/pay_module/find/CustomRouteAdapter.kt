/*
 * ListAdapter diffs each list handed to submitList with this package's ItemDiffCallback, keyed by
 * each step's start point, and rebinds only the rows it finds changed or moved.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.find

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import au.com.evvilin.syrenix.core.data.datasource.model.CustomRoute
import au.com.evvilin.syrenix.databinding.RowRouteBinding

/**
 * The steps of a route, one RowRouteBinding row each.
 */
class CustomRouteAdapter : ListAdapter<CustomRoute, ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RowRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets only its binding, and no tap callback is passed from here.
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // getItem reads from the list last given to submitList, so the position must come from
        // RecyclerView.
        holder.bind(getItem(position))
    }
}
