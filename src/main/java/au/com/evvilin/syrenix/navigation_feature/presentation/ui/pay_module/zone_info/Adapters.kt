package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.core.data.datasource.model.Child
import au.com.evvilin.syrenix.databinding.AdapterSectionRecyclerviewBinding
import au.com.evvilin.syrenix.databinding.RatesSectionChildBinding

/**
 * The rates and hours lists of the zone info screens.
 */
object Adapters {

    /**
     * One section: its title and its rows (name and amount, or name and details).
     */
    data class Header(val name: String, val childList: List<Child>)

    /**
     * One adapter_section_recyclerview row per Header: the title over a nested list of its
     * children.
     */
    class HeaderAdapter(private val headerList: List<Header>) :
        RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {

        class HeaderViewHolder(val binding: AdapterSectionRecyclerviewBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
            val binding = AdapterSectionRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding)
        }

        override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
            val header = headerList[position]
            holder.binding.tvSectionTitle.text = header.name
            holder.binding.rvSectionList.adapter = ChildAdapter(header.childList)
        }

        override fun getItemCount(): Int = headerList.size
    }

    /**
     * The rows under one Header, one rates_section_child row per Child.
     */
    class ChildAdapter(private val childList: List<Child>) :
        RecyclerView.Adapter<ChildAdapter.ChildRowViewHolder>() {

        class ChildRowViewHolder(val binding: RatesSectionChildBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildRowViewHolder {
            val binding = RatesSectionChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChildRowViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChildRowViewHolder, position: Int) {
            holder.binding.ratesSectionChildName.text = childList[position].name
            holder.binding.ratesSectionChildAmount.text = childList[position].amount
        }

        override fun getItemCount(): Int = childList.size
    }
}
