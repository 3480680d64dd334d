/*
 * Builds the list the selector screen displays from navigation arguments read once at
 * construction. Each payment method in the plan configuration becomes a PlanPaymentMethodItem. An
 * automated method is enabled only when the total fits within its remaining direct-debit capacity
 * plus the initial amount, and it carries a formatted limit-and-capacity message. A manual method
 * is always enabled and has an empty message.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem
import app.money.format.LocalizedFormatter
import java.math.BigDecimal

class PaymentMethodSelectorViewModel(
    handle: SavedStateHandle,
    private val formatter: LocalizedFormatter,
) : ViewModel() {

    /**
     * When absent this is a zero EUR amount, so adding it below leaves the remainder unchanged.
     */
    private val initialAmount: BigMoney = handle.get("initialAmount") ?: BigMoney("EUR", 2, BigDecimal.ZERO)
    /**
     * requireNotNull throws IllegalArgumentException when the argument is missing, so creating the
     * ViewModel fails.
     */
    private val totalAmount: BigMoney = requireNotNull(handle.get("totalAmount"))
    private val planConfiguration: PlanConfiguration = requireNotNull(handle.get("savingsConfig"))

    /**
     * Computed once at init; later changes to the handle are not reflected.
     */
    val paymentMethodItems = planConfiguration.paymentMethods.map {
        when (it) {
            is PlanPaymentMethod.Automated -> {
                // Example: remainder 300 plus initial 100 gives 400. A total of 400 is enabled
                // because the comparison is inclusive; 401 is disabled.
                val directDebitRemainder = it.directDebitRemainder + initialAmount
                val enabled = totalAmount <= directDebitRemainder
                // The message is built even when enabled; the screen only shows it for disabled
                // rows.
                PlanPaymentMethodItem(
                    it,
                    enabled,
                    BoxedString.WithArguments(
                        R.string.savings_plan_payment_method_selector_automated_description_disabled_with_capacity,
                        formatter.format(planConfiguration.directDebitLimit),
                        formatter.format(directDebitRemainder))
                )
            }
            PlanPaymentMethod.Manual -> PlanPaymentMethodItem(it, true, BoxedString.Plain(""))
        }
    }
}
