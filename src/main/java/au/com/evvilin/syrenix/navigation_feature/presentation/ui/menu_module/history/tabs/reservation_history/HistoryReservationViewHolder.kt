/*
 * Renders one reservation as a row in a RecyclerView history list and reports taps on that row.
 * The constructor sets up the click handler once. Each bind call stores the current reservation
 * and fills in the zone, the upper-cased registration, the price, the start and end date and time,
 * and the car park image. Because the holder is recycled, the click handler reads the stored
 * reservation, so a tap reports whatever bind last set. Dates and times are formatted by
 * TimeDateManager in the zone organisation's timezone.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history

import androidx.recyclerview.widget.RecyclerView
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.databinding.RowTicketHistoryBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager
import coil.load

class HistoryReservationViewHolder(
    private val binding: RowTicketHistoryBinding,
    private val listener: (ReservationResponseDTO) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by each bind call and read by the click handler, so bind must run before the row can be
     * tapped.
     */
    private lateinit var reservationResponseDTO: ReservationResponseDTO

    init {
        binding.rowHisHolder.setOnClickListener {
            // Reads the field at click time rather than capturing a value, so a reused holder
            // reports its current reservation.
            listener.invoke(this.reservationResponseDTO)
        }
    }

    /**
     * Every view is written on each call, with empty strings for missing values, so no text from
     * an earlier reservation survives when the holder is reused.
     */
    fun bind(reservationResponseDTO: ReservationResponseDTO) {

        this.reservationResponseDTO = reservationResponseDTO

        //total price

        //Zone
        binding.rowHisTicketZone.text = reservationResponseDTO.zone?.zoneId ?: ""

        //Registration
        val timeDateManager = TimeDateManager()
        binding.rowHisTicketRegistration.text =
            reservationResponseDTO.vehicle?.registration?.uppercase() ?: ""

        //Price
        binding.rowHisTicketPrice.text =
            "$${reservationResponseDTO.amount?.add(reservationResponseDTO.surcharge)}"

        //Date
        if(reservationResponseDTO.startDate!=null){
            //Date info
            binding.rowHisTicketStartDate.text = timeDateManager.getDateHistoryTimeOfOrgTimeZone(reservationResponseDTO.startDate!!, reservationResponseDTO.zone?.organisation?.timezone)

            //startsAt time
            binding.rowHisTicketStartTime.text = timeDateManager.getHourAndMinsTimeOfOrgTimeZone(reservationResponseDTO.startDate!!, reservationResponseDTO.zone?.organisation?.timezone)
        }else{
            //Date info
            binding.rowHisTicketStartDate.text = ""

            //startsAt time
            binding.rowHisTicketStartTime.text = ""
        }

        // As with the start date, a null end date clears both the end date view and the end time
        // view.
        if(reservationResponseDTO.endDate!=null){
            //Date info
            binding.rowHisTicketEndDate.text = timeDateManager.getDateHistoryTimeOfOrgTimeZone(reservationResponseDTO.endDate!!, reservationResponseDTO.zone?.organisation?.timezone)

            //endsAt time
            binding.rowHisTicketEndTime.text = timeDateManager.getHourAndMinsTimeOfOrgTimeZone(reservationResponseDTO.endDate!!, reservationResponseDTO.zone?.organisation?.timezone)
        }else{
            //Date info
            binding.rowHisTicketEndDate.text = ""

            //endsAt time
            binding.rowHisTicketEndTime.text = ""
        }

        //Get Picture
        if(reservationResponseDTO.zone?.carparkImage==null) {
            // With no car park image, the logo is loaded as the picture itself and not only as the
            // placeholder.
            binding.rowHisImage.load(R.drawable.ab_icon_logo) {
                crossfade(true)
                placeholder(R.drawable.ab_icon_logo)
            }
        }else{
            // The !! holds because a null zone would make the carparkImage test above true and
            // take the other branch.
            binding.rowHisImage.load(reservationResponseDTO.zone!!.carparkImage) {
                crossfade(true)
                placeholder(R.drawable.ab_icon_logo)
            }
        }
    }


    fun bindGateStatus(it: Long) {
    }


}
