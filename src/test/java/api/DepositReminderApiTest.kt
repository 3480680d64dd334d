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

/** J6: setting, editing and turning off the deposit reminder through the app's reminder API. */
@RunWith(RobolectricTestRunner::class)
class DepositReminderApiTest {

    @Test
    fun setEditAndDisableReminder() = runBlocking {
        StandInApis().use { apis ->
            val reminders = apis.create(DepositReminderApi::class.java)
            val payments = apis.create(PaymentApi::class.java)
            val reminder = apis.user.payments.reminder

            reminders.createDepositReminder(DepositReminderBody(DepositMethodType.TIKKIE, BigMoney("EUR", 2, BigDecimal("50")), 5, "09:00"))
            assertTrue(reminder.enabled)
            assertEquals(5, reminder.day)
            // Once set, the landing no longer offers the recurring-deposit promo.
            assertTrue(payments.getPromoTiles().isEmpty())

            reminders.createDepositReminder(DepositReminderBody(DepositMethodType.TIKKIE, BigMoney("EUR", 2, BigDecimal("75")), 20, "09:00"))
            assertEquals(BigDecimal("75.00"), reminder.amount)
            assertEquals(20, reminder.day)

            // A day outside the month is refused and leaves the reminder as it was.
            val refused = runCatching {
                reminders.createDepositReminder(DepositReminderBody(DepositMethodType.TIKKIE, BigMoney("EUR", 2, BigDecimal("75")), 32, "09:00"))
            }.exceptionOrNull() as HttpException
            assertEquals(400, refused.code())
            assertEquals(20, reminder.day)

            reminders.disableDepositReminder()
            assertFalse(reminder.enabled)
            assertEquals(1, payments.getPromoTiles().size)
        }
    }
}
