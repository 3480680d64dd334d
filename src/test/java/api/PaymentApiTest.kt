package api

import com.tormetor.android.stocks.common.domain.model.deposit.BankTransferMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTileType
import com.tormetor.android.stocks.common.domain.model.deposit.TikkieMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyMethodItem
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Deposits and withdrawals through the app's payment APIs against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentApiTest {
    private var apis: StandInApis? = null

    private fun start(country: String = "NL") = StandInApis(country).also { apis = it }

    @After
    fun stop() {
        apis?.close()
    }

    private fun euros(amount: String) = BigMoney("EUR", 2, BigDecimal(amount))

    /** J1: the deposit landing's methods and promo tiles. */
    @Test
    fun depositLandingListsMethodsAndPromoTiles() = runBlocking {
        val payments = start().create(PaymentApi::class.java)
        val methods = payments.getDepositMethods()
        assertEquals(BankTransferMethodItem, methods[0])
        val tikkie = methods.filterIsInstance<TikkieMethodItem>().single()
        assertTrue(tikkie.configuration.minAmount.amount < tikkie.configuration.maxAmount.amount)
        assertEquals(1, methods.filterIsInstance<YapilyMethodItem>().size)
        assertEquals(listOf(PromotionalTileType.RECURRING_DEPOSIT_PROMO), payments.getPromoTiles().map { it.type })
    }

    /** J2: a French resident first accepts the withdrawal waiver (PAYMENT_002), then may deposit. */
    @Test
    fun withdrawalWaiverUnlocksDepositMethods() = runBlocking {
        val payments = start("FR").create(PaymentApi::class.java)
        val refused = runCatching { payments.getDepositMethods() }.exceptionOrNull() as HttpException
        assertEquals(400, refused.code())
        assertTrue(refused.response()!!.errorBody()!!.string().contains("PAYMENT_002"))
        payments.acceptWithdrawalWaiver()
        assertTrue(payments.getDepositMethods().isNotEmpty())
    }

    /** J3 and J4: bank-transfer details, then a Tikkie deposit paid on its page raises the cash. */
    @Test
    fun bankTransferInfoAndTikkieDeposit() = runBlocking {
        val apis = start()
        val payments = apis.create(PaymentApi::class.java)
        val info = payments.getTransferInfo()
        assertTrue(info.referenceNumber.isNotBlank() && info.iban.isNotBlank())
        assertEquals(null, info.userLinkedBankAccount)

        val tikkie = payments.createTikkieDeposit(euros("25.00"))
        assertEquals("stocks://tikkie", apis.follow(tikkie.paymentUrl))
        assertEquals(BigDecimal("25.00"), apis.user.cash)
        // Below the minimum the deposit is refused.
        assertEquals(400, (runCatching { payments.createTikkieDeposit(euros("0.01")) }.exceptionOrNull() as HttpException).code())
    }

    /** J8: withdrawing to the linked account lowers the cash, and is refused above it. */
    @Test
    fun withdrawToLinkedAccount() = runBlocking {
        val apis = start()
        val payments = apis.create(PaymentApi::class.java)
        apis.server.payments.deposit(apis.user, "BANK_TRANSFER", BigDecimal("100.00"), "NL91ABNA0417164300", "ABN AMRO")
        val accounts = payments.getBankAccounts()
        assertEquals(BigDecimal("100.00"), accounts.availableCash.amount)
        val account = accounts.bankAccounts.single()

        val withdraw = apis.create(PortfolioPresentationApi::class.java)
        withdraw.updateAccount(account.id, euros("40.00"))
        assertEquals(BigDecimal("60.00"), payments.getBankAccounts().availableCash.amount)
        val refused = runCatching { withdraw.updateAccount(account.id, euros("60.01")) }.exceptionOrNull() as HttpException
        assertTrue(refused.response()!!.errorBody()!!.string().contains("STOCKS_013"))
    }
}
