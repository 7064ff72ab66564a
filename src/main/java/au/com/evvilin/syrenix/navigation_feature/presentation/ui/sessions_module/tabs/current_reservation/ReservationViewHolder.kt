/*
 * Binds one current reservation to a list row, showing the vehicle and zone, start and end times
 * in the organisation's time zone, and the car park image. A start-session button appears only for
 * one car park type. Both click listeners receive the reservation most recently passed to bind.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.databinding.RowCurrentReservationBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager
import coil.load

class ReservationViewHolder(

    private val binding: RowCurrentReservationBinding,
    private val listener: (ReservationResponseDTO) -> Unit,
    private val startSessionListener: (ReservationResponseDTO) -> Unit

) : RecyclerView.ViewHolder(binding.root)  {

    /**
     * Set by bind, so a tap on the row before the first bind throws because the property is still
     * uninitialised.
     */
    lateinit var reservationResponseDTO: ReservationResponseDTO

    /**
     * Listeners are attached once and read the property at click time, so a recycled holder
     * reports whichever reservation it currently shows.
     */
    init {
        binding.rowCurrentReservationHolder.setOnClickListener {
            listener(reservationResponseDTO)
        }
        binding.rowCurrentReservationStartSession.setOnClickListener {
            startSessionListener(reservationResponseDTO)
        }
    }


    fun bind(reservationResponseDTO: ReservationResponseDTO) {
        this.reservationResponseDTO = reservationResponseDTO
        val timeDateManager = TimeDateManager()
        // Missing parts become empty strings. For example, registration abc123 with zone Z1 gives
        // ABC123 - Z1, and if both are missing only the spaced dash remains.
        binding.rowCurrentReservationRegistrationAndZoneName.text =
            (reservationResponseDTO.vehicle?.registration?.uppercase() ?: "") + " - " +  (reservationResponseDTO.zone?.zoneId ?: "")

        val startDate = reservationResponseDTO.startDate
        if (startDate != null) {
            binding.rowCurrentReservationStartDate.text =
                timeDateManager.getDateHistoryTimeOfOrgTimeZone(startDate, reservationResponseDTO.zone?.organisation?.timezone)
            binding.rowCurrentReservationStartTime.text =
                timeDateManager.getHourAndMinsTimeOfOrgTimeZone(startDate, reservationResponseDTO.zone?.organisation?.timezone)
        } else {
            // Cleared explicitly so a recycled row does not keep dates from its previous
            // reservation.
            binding.rowCurrentReservationStartDate.text = ""
            binding.rowCurrentReservationStartTime.text = ""
        }

        val endDate = reservationResponseDTO.endDate
        if (endDate != null) {
            binding.rowCurrentReservationEndDate.text =
                timeDateManager.getDateHistoryTimeOfOrgTimeZone(endDate, reservationResponseDTO.zone?.organisation?.timezone)
            binding.rowCurrentReservationEndTime.text =
                timeDateManager.getHourAndMinsTimeOfOrgTimeZone(endDate, reservationResponseDTO.zone?.organisation?.timezone)
        } else {
            binding.rowCurrentReservationEndDate.text = ""
            binding.rowCurrentReservationEndTime.text = ""
        }


        // True when either the zone or its image is missing. The else branch runs only when both
        // are present, which the non-null assertion relies on.
        if (reservationResponseDTO.zone?.carparkImage == null) {
            binding.rowCurrentReservationImage.load(R.drawable.ab_icon_logo) {
                crossfade(true)
                placeholder(R.drawable.ab_icon_logo)
            }
        } else {
            binding.rowCurrentReservationImage.load(reservationResponseDTO.zone!!.carparkImage) {
                crossfade(true)
                placeholder(R.drawable.ab_icon_logo)
            }
        }

        // A null zone or car park type compares unequal to 3, so the button stays hidden.
        if (reservationResponseDTO.zone?.carParkType?.id == 3L) {
            binding.rowCurrentReservationStartSession.visibility = View.VISIBLE
        } else {
            binding.rowCurrentReservationStartSession.visibility = View.GONE
        }
    }

    fun bindGateStatus(status: Long) {
    }
}
