package api

import app.raltatec.serialization.SavingsPlanRequest
import backend.BackendBankAccount
import backend.SignedInBackend
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** I3, I5–I8: savings plans through the app's plan, bucket and payment APIs against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SavingsPlanApiTest {
    private val backend = SignedInBackend()
    private val plans = backend.api<SavingsPlanApi>()

    @After
    fun tearDown() = backend.stop()

    private fun item(isin: String, amount: String) =
        InvestmentItem(isin, isin, BigMoney("EUR", 2, BigDecimal(amount)), SecurityType.ETF, null)

    private fun request(name: String, method: PlanPaymentMethodType, vararg items: InvestmentItem) =
        SavingsPlanRequest(5, name, items.toList(), method)

    private fun refused(call: suspend () -> Unit): Int =
        runCatching { runBlocking { call() } }.exceptionOrNull().let { (it as HttpException).code() }

    @Test
    fun createFromScratchThenEdit() = runBlocking {
        val config = plans.getSavingsPlanConfiguration()
        assertEquals(BigDecimal("25.00"), config.minimumItemAmount.amount)
        val id = plans.createSavingsPlan(
            request("World", PlanPaymentMethodType.Manual, item("IE00B4L5Y983", "50"), item("IE00B5BMR087", "30")),
        ).id
        assertEquals(listOf(id), plans.getRaltaTec().plans.map { it.id })
        assertEquals(BigDecimal("80.00"), plans.getSavingsPlan(id).amountToInvest.amount)

        // I5: editing sends the whole plan again under its id.
        plans.updateSavingsPlan(id, request("World only", PlanPaymentMethodType.Manual, item("IE00B4L5Y983", "100")))
        val edited = plans.getSavingsPlan(id)
        assertEquals("World only" to listOf("IE00B4L5Y983"), edited.name to edited.items.map { it.isin })
        // Amounts under the configuration's minimum are refused.
        assertEquals(400, refused { plans.updateSavingsPlan(id, request("x", PlanPaymentMethodType.Manual, item("IE00B4L5Y983", "10"))) })
    }

    @Test
    fun deletePlan() = runBlocking {
        val id = plans.createSavingsPlan(request("Gone", PlanPaymentMethodType.Manual, item("IE00B4L5Y983", "50"))).id
        assertEquals(id, backend.api<DepositReminderApi>().deleteInvestmentBucket(id).id)
        assertTrue(plans.getRaltaTec().plans.isEmpty())
        assertEquals(404, refused { plans.getSavingsPlan(id) })
    }

    @Test
    fun directDebitNeedsMandateAndStaysUnderTheLimit() = runBlocking {
        val payments = backend.api<PaymentApi>()
        // I8: a mandate needs a linked bank account.
        assertEquals(400, refused { payments.createDirectDebitMandate() })
        backend.user.payments.accounts += BackendBankAccount("a1", "NL91ABNA0417164300", "ABN AMRO")
        suspend fun automated() = plans.getPaymentMethods().paymentMethods.filterIsInstance<PlanPaymentMethod.Automated>().single()
        assertEquals(null, automated().mandate.id)
        assertEquals(400, refused { plans.createSavingsPlan(request("DD", PlanPaymentMethodType.Automated, item("IE00B4L5Y983", "50"))) })
        payments.createDirectDebitMandate()
        assertNotNull(automated().mandate.id)

        // I7: the direct debit takes plans up to the remaining monthly limit.
        plans.createSavingsPlan(request("DD", PlanPaymentMethodType.Automated, item("IE00B4L5Y983", "600")))
        assertEquals(BigDecimal("400.00"), automated().directDebitRemainder.amount)
        assertEquals(400, refused { plans.createSavingsPlan(request("DD2", PlanPaymentMethodType.Automated, item("IE00B5BMR087", "500"))) })
        plans.createSavingsPlan(request("Manual", PlanPaymentMethodType.Manual, item("IE00B5BMR087", "500")))
        assertEquals(2, plans.getRaltaTec().plans.size)
    }
}
