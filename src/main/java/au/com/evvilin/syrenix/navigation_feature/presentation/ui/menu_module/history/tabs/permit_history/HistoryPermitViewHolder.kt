/*
 * Binds one Permit to a row of the permit history list and reports taps on that row through the
 * listener passed in. The listener is attached once in init, and at click time it reads the permit
 * field that bind sets, so a row has to be bound before a tap can be handled. bind turns the
 * effective-from and effective-to values into text with TimeDateManager.getDateHistory. It also
 * shows the permit type name and loads the fixed app logo into the row image with Coil.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.databinding.RowTicketPermitHistoryBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager

import coil.Coil
import coil.request.ImageRequest

class HistoryPermitViewHolder(private val binding: RowTicketPermitHistoryBinding,
  private val listener: (Permit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Written by bind and read by the click listener; because it is lateinit, a tap before the first
   * bind would throw.
   */
  lateinit var permit: Permit
  init {
    // The listener is set once per holder rather than on every bind, so a recycled holder reports
    // the permit it was bound to most recently.
    binding.rowPermitHisTicketHolder.setOnClickListener {
      listener.invoke(permit)
    }
  }
  fun bindGateStatus(lot: Long) {
  }
  fun bind(permit: Permit) {
    this.permit = permit
    val timeDateManager = TimeDateManager()
    // Both branches write the date and the time views, so a recycled row never keeps text from an
    // earlier permit; the time views are always left empty.
    if (permit.effectiveFrom != null) {
      binding.rowPermitHisTicketStartDate.text = timeDateManager.getDateHistory(permit.effectiveFrom!!)
      binding.rowPermitHisTicketStartTime.text = ""
    }
    else {
      binding.rowPermitHisTicketStartDate.text = ""
      binding.rowPermitHisTicketStartTime.text = ""
    }
    if (permit.effectiveTo != null) {
      binding.rowPermitHisTicketEndDate.text = timeDateManager.getDateHistory(permit.effectiveTo!!)
      binding.rowPermitHisTicketEndTime.text = ""
    }
    else {
      binding.rowPermitHisTicketEndDate.text = ""
      binding.rowPermitHisTicketEndTime.text = ""
    }
    // A missing permit type, or a type with no name, leaves the zone blank.
    binding.rowPermitHisTicketZone.text = permit.permitType?.name ?: ""
    val imageView = binding.rowPermitHisTicketImage
    // Every row loads the same logo drawable, through Coil's shared loader with a crossfade.
    val imageLoader = Coil.imageLoader(imageView.context)
    val request = ImageRequest.Builder(imageView.context)
      .data(R.drawable.ab_icon_logo)
      .target(imageView)
      .crossfade(true)
      .placeholder(R.drawable.ab_icon_logo)
      .build()
    imageLoader.enqueue(request)
  }
}
