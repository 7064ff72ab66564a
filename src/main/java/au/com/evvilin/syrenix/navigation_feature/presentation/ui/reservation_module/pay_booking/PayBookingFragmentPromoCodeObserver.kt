/*
 * Turns promo-code events from the pay-ticket view model into changes on the pay-booking screen.
 * An error event opens a dialog. A promo-code event shows a toast, stores the discount in the
 * fragment's discountedPrice, and rewrites the fee label from the fragment's ticketFee and
 * surcharge. An amount code subtracts a fixed sum, while a percentage code subtracts
 * Utils.percentage of the fee. An invalid code resets the discount and the input. The fragment's
 * fields are read at the moment each event arrives, so they must already hold the current fee and
 * surcharge.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import android.view.View
import android.widget.Toast
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal class PayBookingFragmentPromoCodeObserver(private val fragment: PayBookingFragment) {
    suspend fun observe() {
        // collectLatest keeps suspending while the flow is active, so observe returns only when
        // the flow completes or the calling coroutine is cancelled.
        fragment.payTicketViewModel.promoCodeFlow.collectLatest {
            when (it) {
                is UiEvent.ErrorDialog -> {
                    Timber.e("Error = $it.errorString")
                    val body = it.body
                    // An error event with a null body shows no dialog and is only logged.
                    if (body != null) {
                        fragment.dialog(it.header, body)
                    }
                }

                is UiEvent.PromoCode -> {
                    Timber.e("UiEvent.PromoCode = " + it.promoCode)

                    // A null promoCode counts as invalid and goes to the reset branch.
                    if (it.promoCode?.valid == true) {

                        Toast.makeText(
                            fragment.requireActivity(),
                            fragment.getString(R.string.valid_promo_code_value_space) + it.promoCode.value,
                            Toast.LENGTH_LONG
                        )
                            .show()

                        // A valid code whose type is neither amount nor percentage still shows its
                        // toast and the awarded label, but it leaves the discount and the fee
                        // label as they were.
                        if (it.promoCode.type.equals(other = "amount", ignoreCase = true)) {
                            // The amount branch dereferences both discountedPrice and ticketFee
                            // with !!, so ticketFee must be set before this event arrives.
                            fragment.discountedPrice = it.promoCode.value

                            fragment.binding.newBookingPromoCodeAwardedTv.text =
                                "Promo Code Applied. \n ${'$'}" + fragment.discountedPrice + " awarded"

                            // check the price
                            if (fragment.discountedPrice!! > fragment.ticketFee!!) {
                                // A discount larger than the fee shows only the surcharge. For
                                // example, fee 10.00, discount 12.00 and surcharge 0.50 give "$
                                // 0.50".
                                fragment.binding.newBookingFee.text =
                                    "$ ${fragment.surcharge}"
                            } else {
                                // An equal discount also lands here. For example, fee 10.00,
                                // discount 3.00 and surcharge 0.50 give "$ 7.50", and fee 10.00
                                // with discount 10.00 gives the surcharge alone. This path does
                                // not round.
                                fragment.binding.newBookingFee.text =
                                    "$ ${
                                        fragment.ticketFee!!.subtract(it.promoCode.value)
                                            .add(fragment.surcharge)
                                    }"
                            }
                        } else if (it.promoCode.type.equals(other = "percentage", ignoreCase = true)) {
                            // For a percentage code the stored value is the rate, not a currency
                            // sum.
                            fragment.discountedPrice = it.promoCode.value

                            fragment.binding.newBookingPromoCodeAwardedTv.text =
                                "Promo Code Applied. \n${fragment.discountedPrice}% awarded"

                            Timber.e(
                                "PERCENTAGE = ${
                                    fragment.ticketFee?.let { fee -> Utils.percentage(fee, fragment.discountedPrice) }
                                }"
                            )

                            // The total is fee minus Utils.percentage(fee, rate) plus surcharge,
                            // rounded to two decimals with HALF_UP. The text is built with safe
                            // calls, so a null ticketFee does not throw here.
                            fragment.binding.newBookingFee.text =
                                "$ ${
                                    fragment.ticketFee?.subtract(
                                        Utils.percentage(
                                            fragment.ticketFee!!, fragment.discountedPrice
                                        )
                                    )
                                        ?.add(fragment.surcharge)
                                        ?.setScale(2, RoundingMode.HALF_UP)
                                }"
                        }

                        // The awarded label is shown for every valid code, whichever branch set
                        // its text.
                        fragment.binding.newBookingPromoCodeAwardedTv.visibility = View.VISIBLE
                    } else {

                        Toast.makeText(
                            fragment.requireActivity(),
                            fragment.getString(R.string.invalid_promo_code),
                            Toast.LENGTH_LONG
                        )
                            .show()

                        // An invalid code clears the input and resets the discount to zero, so no
                        // earlier discount carries over. The fee label shows the undiscounted
                        // total.
                        fragment.binding.newBookingPromoCode.setText("")
                        // Resetting to zero keeps a discount from an earlier valid code out of
                        // later calculations.
                        fragment.discountedPrice = BigDecimal.ZERO
                        // With no ticketFee yet, the fee label keeps whatever text it last had.
                        fragment.ticketFee?.let { fee ->
                            fragment.binding.newBookingFee.text =
                                "$ ${fee.add(fragment.surcharge).setScale(2, RoundingMode.HALF_UP)}"
                        }
                        // GONE removes the awarded label from the layout entirely, so it takes up
                        // no space.
                        fragment.binding.newBookingPromoCodeAwardedTv.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }
}
