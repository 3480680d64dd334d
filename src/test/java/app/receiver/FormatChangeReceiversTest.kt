package app.receiver

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormat
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormat
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormat
import com.tormetor.android.stocks.common.utils.format.percentage.DecimalPercentageFormat
import java.math.BigDecimal
import java.util.Locale
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** L12: the receivers the application registers move money and time formatting to the new locale and zone. */
@RunWith(RobolectricTestRunner::class)
class FormatChangeReceiversTest {
    private val context = RuntimeEnvironment.getApplication()
    private val before = Locale.getDefault()

    @After
    fun tearDown() = Locale.setDefault(before)

    @Test
    fun localeAndTimeZoneChanges() {
        Locale.setDefault(Locale.US)
        val formatter = MoneyFormatter(CurrencyFormat(), NoCurrencyFormat(), OrdinalFormat(), DecimalFormat(), DecimalPercentageFormat(), DateFormatterImpl(context))
        context.registerReceiver(LocaleChangeReceiver(formatter), IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        context.registerReceiver(TimeZoneChangeReceiver(formatter), IntentFilter().apply {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        })
        val money = BigMoney("EUR", 2, BigDecimal("1234.50"))
        assertTrue(formatter.format(money) {}.contains("1,234.50"))

        Locale.setDefault(Locale.GERMANY)
        context.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(formatter.format(money) {}.contains("1.234,50"))
        assertEquals("," to ".", formatter.formatState.value.let { it.decimalSeparator to it.previousSeparator })

        // Times show in the new zone.
        context.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra(Intent.EXTRA_TIMEZONE, "Asia/Tokyo"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DateTimeZone.forID("Asia/Tokyo"), formatter.time().zone)
    }
}
