package api

import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodType
import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderBody
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** J6: setting, editing and turning off the deposit reminder through the app's reminder APIs. */
@RunWith(RobolectricTestRunner::class)
class DepositReminderApiTest {

    @Test
    fun setEditAndDisableReminder() = runBlocking {
        StandInApis().use { apis ->
            val reminders = apis.create(DepositReminderApi::class.java)
            val configuration = apis.create(ReminderApi::class.java)
            val payments = apis.create(PaymentApi::class.java)
            fun reminder(amount: String, day: Int) =
                DepositReminderBody(DepositMethodType.TIKKIE, BigMoney("EUR", 2, BigDecimal(amount)), day, "09:00")
            suspend fun current() = configuration.getReminderConfiguration().depositReminderConfiguration

            assertFalse(current().enabled)
            reminders.createDepositReminder(reminder("50", 5))
            assertTrue(current().enabled)
            assertEquals(DepositMethodType.TIKKIE, current().paymentMethod)
            // Once set, the landing no longer offers the recurring-deposit promo.
            assertTrue(payments.getPromoTiles().isEmpty())

            reminders.createDepositReminder(reminder("75", 20))
            assertEquals(BigDecimal("75.00"), current().amountToDeposit.amount)
            assertEquals(20, current().day)

            // A day outside the month is refused and leaves the reminder as it was.
            val refused = runCatching { reminders.createDepositReminder(reminder("75", 32)) }.exceptionOrNull() as HttpException
            assertEquals(400, refused.code())
            assertEquals(20, current().day)

            reminders.disableDepositReminder()
            assertFalse(current().enabled)
            assertEquals(1, payments.getPromoTiles().size)
        }
    }
}
