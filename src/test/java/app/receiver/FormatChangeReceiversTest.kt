/*
 * Drives the running StocksApplication with locale-change and time-zone-change broadcasts. It
 * checks that the one MoneyFormatter taken from app.numberFormats at the start follows both
 * changes in place: German grouping and separators, then the Tokyo zone for times.
 */
package app.receiver

import android.content.Intent
import android.os.Looper
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import java.util.Locale
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The receivers the application registers move money and time formatting to the new locale and zone. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class FormatChangeReceiversTest {
    private val backend = AppBackend()
    /**
     * The default locale is JVM-wide, so it is saved here and restored after the test.
     */
    private val before = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(before)
        backend.stop()
    }

    @Test
    fun localeAndTimeZoneChanges() {
        val app = RuntimeEnvironment.getApplication() as StocksApplication
        val formatter = app.numberFormats.get() as MoneyFormatter
        val money = BigMoney("EUR", 2, BigDecimal("1234.50"))
        // Under the starting locale, 1234.50 is grouped with a comma, which the German check below
        // relies on to differ.
        assertTrue(formatter.format(money) {}.contains("1,234.50"))

        // The broadcast carries no locale, so the default must change before it is sent.
        Locale.setDefault(Locale.GERMANY)
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        // Broadcasts are delivered through the main looper, and idle() runs the receivers before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(formatter.format(money) {}.contains("1.234,50"))
        // The format state now holds ',' as the decimal separator and the former '.' as the
        // previous one.
        assertEquals("," to ".", formatter.formatState.value.let { it.decimalSeparator to it.previousSeparator })

        // Times show in the new zone.
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra(Intent.EXTRA_TIMEZONE, "Asia/Tokyo"))
        shadowOf(Looper.getMainLooper()).idle()
        // The new zone comes from the intent's extra, not from the JVM default.
        assertEquals(DateTimeZone.forID("Asia/Tokyo"), formatter.time().zone)
    }
}
