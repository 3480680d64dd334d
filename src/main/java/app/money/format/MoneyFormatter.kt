package app.money.format

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormatter
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.date.DateFormatter
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatter
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalNumberFormat
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormat
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatter
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormat
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormatter
import com.tormetor.android.stocks.common.utils.format.percentage.DecimalPercentageFormat
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatter
import money.exchange.CurrencySettings
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A locale-aware money formatter. */
class MoneyFormatter(
    val currencyFormat: CurrencyFormat,
    val noCurrencyFormat: NoCurrencyFormat,
    val ordinalFormat: OrdinalFormat,
    val decimalFormat: DecimalNumberFormat,
    val percentageFormat: DecimalPercentageFormat,
    val dateFormat: DateFormatterImpl,
) : CurrencyFormatter by currencyFormat,
    NoCurrencyFormatter by noCurrencyFormat,
    OrdinalFormatter by ordinalFormat,
    DecimalFormatter by decimalFormat,
    PercentageFormatter by percentageFormat,
    LocalizedFormatter,
    DateFormatter by dateFormat {

    /**
     * Declared before formatState because formatState's initializer calls createFormatState, which
     * reads these symbols.
     */
    var decimalSymbols: DecimalFormatSymbols = DecimalFormatSymbols
        .getInstance(Locale.getDefault())

    /**
     * Currency settings for the current locale, recomputed whenever the locale changes.
     */
    val formatState = MutableStateFlow(createFormatState(false))
    val formatStateView = formatState.asStateFlow()

    /**
     * Passing true copies the current state's decimalSeparator, i.e. the separator in effect
     * before a locale change.
     */
    fun createFormatState(updateDecimal: Boolean): CurrencySettings {
        val expectedEuro = formatRaw("EUR")

        val money: BigMoney =
            BigMoney("EUR", 0, BigDecimal.valueOf(0))
        val formattedMoney = currencyFormat.format(money)

        val decimalSeparator: String = decimalSymbols.decimalSeparator.toString()
        // True when the zero-EUR amount ends with the symbol as rendered alone, meaning the symbol
        // follows the number.
        val symbolAfterAmount = formattedMoney.endsWith(expectedEuro)

        // The first build passes false because formatStateView is not yet initialised at that
        // point.
        val decimalFormatSettings = if (updateDecimal) {
            formatStateView.value.decimalSeparator
        } else {
            null
        }
        return CurrencySettings(decimalSeparator, decimalFormatSettings, symbolAfterAmount)
    }

    /**
     * The currency format and symbols must switch before createFormatState runs, and the state is
     * replaced last so the previous separator can still be read.
     */
    override fun setLocale(locale: Locale) {
        currencyFormat.setLocale(locale)
        noCurrencyFormat.setLocale(locale)
        percentageFormat.setLocale(locale)

        decimalSymbols = DecimalFormatSymbols.getInstance(locale)
        decimalFormat.setLocale(locale)
        ordinalFormat.setLocale(locale)
        formatState.value = createFormatState(true)
    }

    /**
     * Parses the input price into BigMoney.
     *
     * @param currency currency
     * @param scale the number of digits after the decimal point
     * @return BigMoney
     */
    fun parseBigMoney(
        scale: Int,
        inputPrice: String,
        currency: String,
    ): BigMoney {
        val builder = StringBuilder(inputPrice)

        /*
            Handle a special case, inputPrice = ".3333"
         */
        val decimalSeparator = decimalSymbols.decimalSeparator.toString()
        // Pads a bare separator on either side, e.g. ".3333" becomes "0.3333", "12." becomes
        // "12.0" and "." becomes "0.0".
        if (inputPrice.contains(decimalSeparator)) {
            if (builder.toString().substringBefore(decimalSeparator).isEmpty()) {
                val sepIndex = builder.indices
                    .firstOrNull {
                        builder[it] == decimalSeparator.first()
                    } ?: -1
                builder.insert(sepIndex, '0')
            }
            // The separator is known to be present, so this is the text after its first
            // occurrence; empty means a trailing separator.
            if (builder.toString().substringAfter(decimalSeparator, builder.toString()).isEmpty()) {
                builder.append('0')
            }
        }

        // Empty input parses to zero instead of failing.
        val bigDecimal = if (builder.isEmpty()) {
            BigDecimal.ZERO
        } else {
            parse(builder.toString())
        }

        // The scale is handed to BigMoney as given; it is not applied while parsing the text.
        return BigMoney(currency, scale, bigDecimal)
    }
}
