package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.databinding.RowCurrentPermitBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager

import coil.load

class CurrentPermitViewHolder(
    private val binding: RowCurrentPermitBinding,
    private val listener: (Permit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set in bind(); the click listener is registered once in init and reads this when clicked, so
     * a recycled row reports the permit it currently shows.
     */
    lateinit var permit: Permit

    init {
        binding.rowCurrentPermitHolder.setOnClickListener { listener(permit) }
    }

    /**
     * Every text view is written, so a recycled row never keeps the previous permit's dates.
     */
    fun bind(permit: Permit) {
        this.permit = permit
        val timeDateManager = TimeDateManager()
        binding.rowCurrentPermitZoneName.text = permit.permitType?.name ?: ""
        binding.rowCurrentPermitStartDate.text = permit.effectiveFrom?.let { timeDateManager.getDayAndMonth(it) } ?: ""
        binding.rowCurrentPermitStartTime.text = permit.effectiveFrom?.let { timeDateManager.getHourAndMins(it) } ?: ""
        binding.rowCurrentPermitEndDate.text = permit.effectiveTo?.let { timeDateManager.getDayAndMonth(it) } ?: ""
        binding.rowCurrentPermitEndTime.text = permit.effectiveTo?.let { timeDateManager.getHourAndMins(it) } ?: ""
        binding.rowCurrentPermitImage.load(R.drawable.ab_icon_logo) {
            crossfade(true)
            placeholder(R.drawable.ab_icon_logo)
        }
    }

    fun bindGateStatus(it: Long) {
    }
}
