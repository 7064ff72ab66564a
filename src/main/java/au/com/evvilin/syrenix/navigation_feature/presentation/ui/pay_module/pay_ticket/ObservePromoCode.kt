/*
 * Applies promo codes to the ticket fee. observePromoCode collects promo events from the view
 * model. It shows the earlier fee, stores the discount value in discountedPrice, labels the award
 * and then calls calculateFeeApi. The text watcher calls the same method once the promo field is
 * emptied.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import java.math.RoundingMode

import timber.log.Timber

internal suspend fun PayTicketFragment.observePromoCode() {
    payTicketViewModel.promoCodeFlow.collect {
                when (it) {
                    is UiEvent.ErrorDialog -> {
                        Timber.e("Error = $it.errorString")
                        it.body?.let { it1 -> dialog(it.header, it1) }
                    }

                    is UiEvent.PromoCode -> {
                        Timber.e("UiEvent.PromoCode = ${it.promoCode}")
                        // This reads the fee before calculateFeeApi is called below. An amount of
                        // 12.345 rounds half up to "Previous: $12.35".
                        binding.payTicketInitialFee.text =
                            "Previous: $${lastCalculatedFee?.amount?.setScale(2, RoundingMode.HALF_UP).toString()}"
                        discountedPrice = it.promoCode.value
                        binding.payTicketPromoAwardedTv.visibility = View.VISIBLE

                        // The type is matched ignoring case. A value of 5 reads "$5 awarded" as an
                        // amount or "5% awarded" as a percentage. Any other type leaves the label
                        // text as it was but still visible.
                        if (it.promoCode.type.equals("amount", ignoreCase = true)) {
                            binding.payTicketPromoAwardedTv.text = "Promo Code Applied. $$discountedPrice awarded"

                        } else if (it.promoCode.type.equals("percentage", ignoreCase = true)) {
                            binding.payTicketPromoAwardedTv.text = "Promo Code Applied. $discountedPrice% awarded"
                        }
                        calculateFeeApi()
                    }
                }

    }
}

/**
 * Emptying the promo field recalculates the fee without the code, as PayBookingFragment's promo
 * field does.
 */
internal fun PayTicketFragment.promoCodeTextWatcher() = object : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only clearing the field triggers a recalculation. Typing or editing a code does nothing
        // here.
        if (s.isEmpty()) {
            calculateFeeApi()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
}
