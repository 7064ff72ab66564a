/*
 * Binds one ticket-history record to a row view and reports taps on the row through the listener.
 * The click handler is set once in init and reads the newTicketHistory field at tap time. bind
 * replaces that field on each recycle, so a tap passes the record last bound. bind must run before
 * any tap, since reading the lateinit field earlier throws. Missing times and images fall back to
 * blank text and the app logo.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.NewTicketHistory
import au.com.evvilin.syrenix.databinding.RowTicketHistoryBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager

import coil.load

import java.text.NumberFormat

class ItemViewHolder(
    private val binding: RowTicketHistoryBinding,
    private val listener: ((NewTicketHistory) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var newTicketHistory: NewTicketHistory

    init {
        with(binding) {
            rowHisHolder.setOnClickListener {
                listener.invoke(newTicketHistory)
            }
        }
    }

    fun bind(newTicketHistory: NewTicketHistory) {

        // Stored before the views are filled, so the row's click listener reports this record
        // after the holder is recycled.
        this.newTicketHistory = newTicketHistory


        with(binding) {

            rowHisTicketZone.text = newTicketHistory.zoneId

            val timeDateManager = TimeDateManager()

            // A null registration shows as empty text, so a reused row never keeps the previous
            // plate.
            rowHisTicketRegistration.text =
                newTicketHistory.registration?.uppercase() ?: ""

            NumberFormat.getCurrencyInstance()
            // paidAmount is appended to a literal dollar sign as it stands, with no rounding or
            // locale formatting.
            rowHisTicketPrice.text = ("$" + newTicketHistory.paidAmount)
            // Date and time both come from entered through TimeDateManager. Both are cleared when
            // it is null, so reused rows show no stale start values.
            if (newTicketHistory.entered != null) {
                rowHisTicketStartDate.text =
                    newTicketHistory.entered?.let { timeDateManager.getDateHistory(it) }
                rowHisTicketStartTime.text =
                    newTicketHistory.entered?.let { timeDateManager.getHourAndMins(it) }
            } else {
                rowHisTicketStartDate.text = ""
                rowHisTicketStartTime.text = ""
            }

            // A ticket with no exit yet gets blank end fields, in the same way.
            if (newTicketHistory.exited != null) {
                rowHisTicketEndDate.text =
                    newTicketHistory.exited?.let { timeDateManager.getDateHistory(it) }
                rowHisTicketEndTime.text =
                    newTicketHistory.exited?.let { timeDateManager.getHourAndMins(it) }
            } else {
                rowHisTicketEndDate.text = ""
                rowHisTicketEndTime.text = ""
            }

            // With no car park image, the logo drawable itself is loaded, replacing any image left
            // from an earlier binding.
            if(newTicketHistory.carparkImage == null){

                rowHisImage.load(R.drawable.ab_icon_logo) {
                    crossfade(true)
                    placeholder(R.drawable.ab_icon_logo)
                }

            }else{

                rowHisImage.load(newTicketHistory.carparkImage) {
                    crossfade(true)
                    placeholder(R.drawable.ab_icon_logo)
                }

            }




        }
    }

    fun bindGateStatus(it: Long) {

    }

}
