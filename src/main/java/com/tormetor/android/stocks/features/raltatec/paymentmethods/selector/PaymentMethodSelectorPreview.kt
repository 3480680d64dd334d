/*
 * Builds a Compose preview of the payment method selector screen with two fixed items: a manual
 * method with selection turned off and an automated method with selection turned on. The automated
 * item nests a money limit, bank account details and a direct debit mandate whose addresses are
 * both in country NL.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.address.Address
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitRecipient
import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem
import java.math.BigDecimal
import org.joda.time.DateTime

val PaymentMethodSelectorPreview: @Composable () -> Unit = {
    PaymentMethodSelectorScreen(
        paymentMethodsItems = listOf(
            PlanPaymentMethodItem(
                paymentMethod = PlanPaymentMethod.Manual,
                isSelectionEnabled = false,
                disabledDescription = BoxedString.Plain("")
            ),
            PlanPaymentMethodItem(
                paymentMethod = PlanPaymentMethod.Automated(
                    totpUpperLimit = BigMoney("EUR", 2, BigDecimal.valueOf(10)),
                    planBankAccountDetails = PlanBankAccountDetails("Dude", "IBAN", "IBAN"),
                    directDebitMandate = DirectDebitMandate(
                        null,
                        Address(Country("NL"), "", "", "", "", null, null, null, null),
                        DirectDebitRecipient(
                            iban = "",
                            name = "",
                            accountName = "",
                            address = Address(Country("NL"), "", "", "", "", null, null, null, null)
                        ),
                        null
                    ),
                    lastVerified = DateTime.now()
                ),
                isSelectionEnabled = true,
                disabledDescription = BoxedString.WithArguments(
                    R.string.savings_plan_payment_method_selector_automated_description_disabled_with_capacity,
                    arrayOf("500€", "500€")
                )
            )
        ),
        onBackClick = { },
        onContinueClick = { }
    )
}
