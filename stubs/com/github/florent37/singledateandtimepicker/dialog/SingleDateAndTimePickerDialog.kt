// Replaces com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog (wheel
// date-and-time picker, not served by any registry) with the platform's pickers: display() shows an
// android.app.DatePickerDialog limited to minDateRange..maxDateRange and starting at defaultDate,
// then an android.app.TimePickerDialog; the chosen minutes are rounded up to the minutesStep
// (so the default time, often the minimum, never moves earlier) and the listener gets that Date.
// Cancelling either dialog calls nothing. Only the Builder members PayBookingFragment calls; the
// colours are accepted but the platform dialogs keep the theme's colours.
package com.github.florent37.singledateandtimepicker.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar
import java.util.Date

class SingleDateAndTimePickerDialog private constructor() {

    fun interface Listener {
        fun onDateSelected(date: Date)
    }

    class Builder(private val context: Context) {
        private var defaultDate: Date? = null
        private var minutesStep = 1
        private var minDate: Date? = null
        private var maxDate: Date? = null
        private var title: String? = null
        private var listener: Listener? = null
        private var backgroundColor: Int? = null
        private var mainColor: Int? = null
        private var titleTextColor: Int? = null

        fun defaultDate(date: Date) = apply { defaultDate = date }
        fun minutesStep(step: Int) = apply { minutesStep = step.coerceIn(1, 60) }
        fun backgroundColor(color: Int) = apply { backgroundColor = color }
        fun mainColor(color: Int) = apply { mainColor = color }
        fun titleTextColor(color: Int) = apply { titleTextColor = color }
        fun minDateRange(date: Date) = apply { minDate = date }
        fun maxDateRange(date: Date) = apply { maxDate = date }
        fun title(title: String) = apply { this.title = title }
        fun listener(listener: Listener) = apply { this.listener = listener }

        fun display() {
            val start = Calendar.getInstance().apply { defaultDate?.let { time = it } }
            val dateDialog = DatePickerDialog(
                context,
                { _, year, month, day -> pickTime(year, month, day, start) },
                start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH],
            )
            minDate?.let { dateDialog.datePicker.minDate = it.time }
            maxDate?.let { dateDialog.datePicker.maxDate = it.time }
            title?.let { dateDialog.setTitle(it) }
            dateDialog.show()
        }

        private fun pickTime(year: Int, month: Int, day: Int, start: Calendar) {
            val timeDialog = TimePickerDialog(
                context,
                { _, hour, minute ->
                    val chosen = Calendar.getInstance().apply {
                        clear()
                        set(year, month, day, hour, 0, 0)
                        add(Calendar.MINUTE, (minute + minutesStep - 1) / minutesStep * minutesStep)
                    }
                    listener?.onDateSelected(chosen.time)
                },
                start[Calendar.HOUR_OF_DAY], start[Calendar.MINUTE],
                DateFormat.is24HourFormat(context),
            )
            title?.let { timeDialog.setTitle(it) }
            timeDialog.show()
        }
    }
}
