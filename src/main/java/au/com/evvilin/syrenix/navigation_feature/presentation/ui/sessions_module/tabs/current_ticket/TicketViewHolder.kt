/*
 * Binds one parking ticket to a row of the current-sessions list. The row shows the registration
 * and zone, the entry date and time, and either the exit date and time or, while the ticket is
 * still open, the paid amount and the time elapsed since entry. The click handler is set once in
 * init and reads the ticket field that bind replaces on each call. The zone image loads through
 * Coil, with the logo as placeholder.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.databinding.RowCurrentSessionBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager

import coil.load

import org.joda.time.DateTime
import org.joda.time.Interval

import timber.log.Timber

class TicketViewHolder(
    private val binding: RowCurrentSessionBinding,
    private val listener: (Ticket) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Set only by bind and read by the click listener, so a tap before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticket: Ticket

    init {
        // Registered once per holder, but it reads the field at click time, so a recycled row
        // reports whichever ticket was bound last.
        binding.rowCurrentSessionHolder.setOnClickListener { listener(ticket) }
    }



    fun bind(
        ticket: Ticket
    ) {

        this.ticket = ticket

        val timeDateManager = TimeDateManager()
        binding.apply {

            // With no vehicle only the zone id shows. With one, registration "abc123" and zone
            // "Z1" give "ABC123 - Z1"; a missing part becomes empty but the " - " remains.
            if (ticket.vehicle == null) {
                rowCurrentSessionRegistrationAndZoneName.text = ticket.zone?.zoneId ?: ""
            } else {
                rowCurrentSessionRegistrationAndZoneName.text = (ticket.vehicle!!.registration?.uppercase()
                    ?: "") + " - " + (ticket.zone?.zoneId ?: "")
            }

            rowCurrentSessionStartDate.text =
                ticket.entered?.let { timeDateManager.getDayAndMonth(it) }
            rowCurrentSessionStartTime.text =
                ticket.entered?.let { timeDateManager.getHourAndMins(it) }

            // A ticket with no exit time counts as still open: the end fields are hidden and the
            // accrued amount and elapsed duration are shown. A closed ticket gets the reverse.
            if (ticket.exited == null) {
                //when it doesnt have an end date set to gone
                rowCurrentSessionEndDate.visibility = View.GONE
                rowCurrentSessionEndTime.visibility = View.GONE
                rowCurrentSessionDays.visibility = View.VISIBLE

                rowCurrentSessionAccrued.visibility = View.VISIBLE
                // A null paid amount leaves the text blank; otherwise "$" is prefixed, so 4.5
                // shows "$4.5".
                if (ticket.paidAmount == null) {
                    rowCurrentSessionAccrued.text = ""
                } else rowCurrentSessionAccrued.text = String.format("$%s", ticket.paidAmount)

                // Measured from entry to now on every bind, so the text is only refreshed when the
                // row is rebound. Joda's Interval rejects an end before its start, so an entry
                // time in the future throws here.
                val currentTimeDuration =
                    Interval(ticket.entered, DateTime()).toDuration()
                    val currentTimeHours = currentTimeDuration.standardHours.toInt()
                    // Minutes are the remainder after whole hours: 135 minutes gives 2 hours and
                    // 15 minutes.
                    val currentTimeMinutes =
                        (currentTimeDuration.standardMinutes - currentTimeHours * 60).toInt()

                    Timber.d("updateRemainingTime Hours %d, Mins %d", currentTimeHours, currentTimeMinutes)

                    // Under one hour only minutes show, using the plural resource, e.g. 45
                    // minutes.
                    if (currentTimeHours < 1) {
                        rowCurrentSessionDays.text = String.format(
                            "%s",
                            rowCurrentSessionDays.resources.getQuantityString(
                                R.plurals.durationMinutes, currentTimeMinutes, currentTimeMinutes
                            )
                        )
                    } else {
                        // Only more than 24 whole hours switches to days, so 50 hours shows "2
                        // day(s)", while exactly 24 hours stays in the hours branch.
                        if (currentTimeHours > 24) {

                            rowCurrentSessionDays.text =
                                String.format("%d day(s)", currentTimeDuration.standardDays)
                        } else {
                            // Minutes are appended only when non-zero: 2h15 shows hours and
                            // minutes, 3h00 shows hours alone.
                            if (currentTimeMinutes > 0) {
                                rowCurrentSessionDays.text = String.format(
                                    "%s %s",
                                    rowCurrentSessionDays.resources.getQuantityString(
                                        R.plurals.durationHours,
                                        currentTimeHours,
                                        currentTimeHours
                                    ),
                                    rowCurrentSessionDays.resources.getQuantityString(
                                        R.plurals.durationMinutes,
                                        currentTimeMinutes,
                                        currentTimeMinutes
                                    )
                                )
                            } else {
                                rowCurrentSessionDays.text = String.format(
                                    "%s",
                                    rowCurrentSessionDays.resources.getQuantityString(
                                        R.plurals.durationHours, currentTimeHours, currentTimeHours
                                    )
                                )
                            }
                        }
                    }

            } else {
                rowCurrentSessionEndDate.visibility = View.VISIBLE
                rowCurrentSessionEndTime.visibility = View.VISIBLE
                rowCurrentSessionDays.visibility = View.GONE
                rowCurrentSessionAccrued.visibility = View.GONE

                rowCurrentSessionEndDate.text =
                    ticket.exited?.let { timeDateManager.getDayAndMonth(it) }
                rowCurrentSessionEndTime.text =
                    ticket.exited?.let { timeDateManager.getHourAndMins(it) }
            }

            // Without a carpark image the logo drawable is loaded instead.
            if (ticket.zone?.carparkImage == null) {
                rowCurrentSessionImage.load(R.drawable.ab_icon_logo){
                    crossfade(true)
                    placeholder(R.drawable.ab_icon_logo)
                }
            } else {
                rowCurrentSessionImage.load(ticket.zone?.carparkImage) {
                    crossfade(true)
                    placeholder(R.drawable.ab_icon_logo)
                }
            }
        }
    }

    fun bindGateStatus(it: Long) {
    }
}
