package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.lifecycle.SavedStateHandle
import api.PaymentApi
import api.SavingsPlanApi
import api.StandInApis
import app.raltatec.serialization.SavingsPlanRequest
import backend.BackendBankAccount
import backend.SignedInBackend
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment-method selector offers the direct debit only while the plan fits the remaining limit. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodSelectorViewModelTest {
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Amounts in euros with two decimal places, as BigMoney takes them.
     */
    private fun eur(amount: String) = BigMoney("EUR", 2, BigDecimal(amount))

    @Test
    fun directDebitIsOfferedWithinTheRemainingLimit() = runBlocking {
        val plans = backend.api<SavingsPlanApi>()
        backend.user.payments.accounts += BackendBankAccount("a1", "NL91ABNA0417164300", "ABN AMRO")
        backend.api<PaymentApi>().createDirectDebitMandate()
        // A 600 EUR direct-debit plan leaves 400 of the stand-in's 1000 monthly limit.
        val item = InvestmentItem("IE00B4L5Y983", "IE00B4L5Y983", eur("600"), SecurityType.ETF, null)
        plans.createSavingsPlan(SavingsPlanRequest(5, "DD", listOf(item), PlanPaymentMethodType.Automated))
        val c = plans.getSavingsPlanConfiguration()
        // Copies the API's configuration field by field and adds the payment methods; the view
        // model reads the result under the savingsConfig key.
        val config = PlanConfiguration(
            c.executionDay, c.executionTime, c.name, c.minimumItemAmount, c.maximumItemAmount,
            c.maxInvestmentItemCount, c.fee, c.directDebitLimit, plans.getPaymentMethods().paymentMethods,
        )
        fun offered(total: String, initial: String? = null): Map<PlanPaymentMethodType, Boolean> {
            val args = mutableMapOf<String, Any?>("totalAmount" to eur(total), "savingsConfig" to config)
            // initialAmount is left out for a new plan and set only when editing one.
            if (initial != null) args["initialAmount"] = eur(initial)
            val vm = PaymentMethodSelectorViewModel(SavedStateHandle(args), StandInApis.formatter())
            return vm.paymentMethodItems.associate { it.method.type to it.enabled }
        }
        val both = mapOf(PlanPaymentMethodType.Automated to true, PlanPaymentMethodType.Manual to true)
        // 400 is exactly 1000 minus 600, so the limit still holds at equality.
        assertEquals(both, offered("400"))
        // One euro over: 401 > 400 turns Automated off while Manual stays on, and the + replaces
        // the Automated entry. With initialAmount 50, the total 450 counts as 450 − 50 = 400,
        // which fits again.
        assertEquals(both + (PlanPaymentMethodType.Automated to false), offered("401"))
        // When editing, the plan's own amount (initialAmount) counts back into the remainder.
        assertEquals(both, offered("450", initial = "50"))
    }
}
