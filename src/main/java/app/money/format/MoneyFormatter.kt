/*
 * Combines currency, no-currency, ordinal, decimal, percentage and date formatting behind one
 * object through delegation, and keeps a StateFlow of CurrencySettings found by formatting a zero
 * euro amount under the current locale. setLocale passes the new locale to the currency,
 * no-currency, percentage, decimal and ordinal delegates, refreshes the decimal symbols, then
 * publishes fresh settings. parseBigMoney uses those same symbols to pad user-typed prices before
 * parsing them.
 */
package app.money.format

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormatter
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.date.DateFormatter
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatter
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormat as DecimalNumberFormat
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatOptions
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatOptions
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions
import androidx.compose.ui.text.AnnotatedString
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
import kotlinx.coroutines.flow.StateFlow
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
     * Must stay declared above formatState, because that field's initialiser calls
     * createFormatState, which reads this one, and Kotlin runs property initialisers in
     * declaration order; setLocale replaces it.
     */
    var decimalSymbols: DecimalFormatSymbols = DecimalFormatSymbols
        .getInstance(Locale.getDefault())

    /**
     * Currency settings for the current locale, recomputed whenever the locale changes.
     */
    val formatState = MutableStateFlow(createFormatState(false))
    /**
     * Read-only view, so observers can collect the settings but cannot assign formatState.
     */
    override fun getFormatStateView(): StateFlow<CurrencySettings> = formatState.asStateFlow()

    fun createFormatState(updateDecimal: Boolean): CurrencySettings {
        // Text that formatRaw gives for the euro code, used to find where the currency marker
        // lands in a formatted amount.
        val expectedEuro = formatRaw("EUR")

        val money: BigMoney =
            BigMoney("EUR", 0, BigDecimal.valueOf(0))
        // A zero EUR amount formatted in the current locale; only the layout of the result
        // matters, not the value.
        val formattedMoney = currencyFormat.format(money)

        val decimalSeparator: String = decimalSymbols.decimalSeparator.toString()
        // True when the formatted amount ends with the euro text; the settings receive the
        // negation of this value.
        val symbolAfterAmount = formattedMoney.endsWith(expectedEuro)

        // The first build passes false because formatState is not yet initialised at that
        // point.
        val decimalFormatSettings = if (updateDecimal) {
            // Reads the state that is about to be replaced, so after setLocale this third field
            // holds the separator from before the change while the first holds the new one.
            formatState.value.decimalSeparator
        } else {
            null
        }
        return CurrencySettings(decimalSeparator, !symbolAfterAmount, decimalFormatSettings)
    }

    // Restated with receiver lambdas so that callers can write `format(money) { style = ... }`.
    override fun format(money: BigMoney, options: FormatOptions.() -> Unit): String =
        currencyFormat.format(money, options)

    override fun formatAnnotatedString(money: BigMoney, options: FormatOptions.() -> Unit): AnnotatedString =
        currencyFormat.formatAnnotatedString(money, options)

    override fun formatNoCurrency(money: BigMoney, options: NoCurrencyFormatOptions.() -> Unit): String =
        noCurrencyFormat.formatNoCurrency(money, options)

    override fun formatNoCurrency(number: BigDecimal, decimalPlaces: Int, options: NoCurrencyFormatOptions.() -> Unit): String =
        noCurrencyFormat.formatNoCurrency(number, decimalPlaces, options)

    override fun format(d: BigDecimal, options: DecimalFormatOptions.() -> Unit): String =
        decimalFormat.format(d, options)

    override fun formatPercentage(number: BigDecimal, options: PercentageFormatOptions.() -> Unit): String =
        percentageFormat.formatPercentage(number, options)

    /**
     * Order matters: the currency format and decimalSymbols must hold the new locale before
     * createFormatState reads them, or the published settings would describe the old locale.
     */
    override fun setLocale(locale: Locale) {
        currencyFormat.setLocale(locale)
        noCurrencyFormat.setLocale(locale)
        percentageFormat.setLocale(locale)

        decimalSymbols = DecimalFormatSymbols.getInstance(locale)
        decimalFormat.setLocale(locale)
        ordinalFormat.setLocale(locale)
        // Passing true is allowed here because formatState already holds a value; StateFlow emits
        // nothing if the new settings equal the current ones.
        formatState.value = createFormatState(true)
    }

    /**
     * Parses the input price into BigMoney.
     *
     * @param currency currency
     * @param scale the number of digits after the decimal point
     * @return BigMoney
     */
    override fun parseBigMoney(
        scale: Int,
        inputPrice: String,
        currency: String,
    ): BigMoney {
        // Mutable copy so that separators can be padded; the contains check still runs on the
        // untouched inputPrice.
        val builder = StringBuilder(inputPrice)

        /*
            Handle a special case, inputPrice = ".3333"
         */
        val decimalSeparator = decimalSymbols.decimalSeparator.toString()
        // Only input that contains the locale separator is padded. With '.': '.3333' becomes
        // '0.3333', '5.' becomes '5.0', and a lone '.' becomes '0.0' by passing through both
        // branches.
        if (inputPrice.contains(decimalSeparator)) {
            if (builder.toString().substringBefore(decimalSeparator).isEmpty()) {
                val sepIndex = builder.indices
                    .firstOrNull {
                        // The separator comes from a single char, so matching its first char
                        // matches the whole separator.
                        builder[it] == decimalSeparator.first()
                    } ?: -1
                builder.insert(sepIndex, '0')
            }
            // The separator is known to be present, so the fallback argument is never used; an
            // empty remainder means the separator was the last character.
            if (builder.toString().substringAfter(decimalSeparator, builder.toString()).isEmpty()) {
                builder.append('0')
            }
        }

        // Empty input gives zero instead of being passed to parse.
        val bigDecimal = if (builder.isEmpty()) {
            BigDecimal.ZERO
        } else {
            parse(builder.toString())
        }

        // scale and currency are passed to BigMoney unchanged.
        return BigMoney(currency, scale, bigDecimal)
    }
}
