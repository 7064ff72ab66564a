package au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.databinding.DurationPickerViewBinding

/**
 * The hours-and-minutes wheel that a parking duration is chosen with.
 */
object PickerSupport {

    interface OnDurationChangeListener {
        fun pickerChanged(hours: Int, minutes: Int)
    }

    /**
     * Shows the wheels in a dialog, hours from 0 to maxHours and minutes from 0 to maxMinutes,
     * starting at the selected values (brought within those bounds). The label above them reads
     * the current choice. The listener is called once, with the chosen values, when the user
     * confirms; cancelling calls nothing.
     */
    fun showDurationPicker(
        context: Context,
        maxHours: Int,
        maxMinutes: Int,
        selectedHours: Int,
        selectedMinutes: Int,
        listener: OnDurationChangeListener
    ) {
        val binding = DurationPickerViewBinding.inflate(LayoutInflater.from(context))
        val hoursPicker = binding.hoursSpinner
        val minutesPicker = binding.minutesSpinner

        setUp(hoursPicker, maxHours, selectedHours)
        setUp(minutesPicker, maxMinutes, selectedMinutes)

        val showChoice = {
            binding.gateEntryNo.text = Utils.convertDurationToDisplayText(
                hoursPicker.value,
                minutesPicker.value,
                context
            )
        }
        showChoice()
        hoursPicker.setOnValueChangedListener { _, _, _ -> showChoice() }
        minutesPicker.setOnValueChangedListener { _, _, _ -> showChoice() }

        AlertDialog.Builder(context)
            .setTitle(R.string.select_duration)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener.pickerChanged(hoursPicker.value, minutesPicker.value)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun setUp(picker: NumberPicker, max: Int, selected: Int) {
        val upper = max.coerceAtLeast(0)
        picker.minValue = 0
        picker.maxValue = upper
        picker.value = selected.coerceIn(0, upper)
        picker.wrapSelectorWheel = false
    }
}
