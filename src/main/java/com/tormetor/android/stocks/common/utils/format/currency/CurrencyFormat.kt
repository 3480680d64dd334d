/*
 * Formats BigMoney amounts through one shared NumberFormat held by numberFormatDelegate. setLocale
 * replaces that formatter, while formatBoxed and formatWithOptions change it in place, so the
 * currency and fraction digits left by one call carry into the next. formatWithOptions builds a
 * signed string whose decimals follow a FormatStyle; format returns that string, and
 * formatAnnotatedString styles the currency symbol inside it. formatBoxed instead scales a large
 * amount down by a power of ten and returns the number plus a matching resource suffix as a
 * BoxedString.
 */
package com.tormetor.android.stocks.common.utils.format.currency

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.em
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.isZero
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import app.money.format.ThreadLocalFormat
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.pow
import timber.log.Timber

class CurrencyFormat : CurrencyFormatter {

    /**
     * Builds a default-locale currency formatter that uses BigMoney.roundingHalfUp; numberFormat
     * reads and assigns through this delegate.
     */
    private val numberFormatDelegate = ThreadLocalFormat {
        NumberFormat.getCurrencyInstance().apply {
            roundingMode = BigMoney.roundingHalfUp
        }
    }

    var numberFormat: NumberFormat by numberFormatDelegate

    /**
     * Returns the symbol, not the code, and Currency.getInstance throws for an unknown ISO code.
     */
    override fun formatRaw(currencyCode: String): String {
        return Currency.getInstance(currencyCode).symbol
    }

    override fun setLocale(locale: Locale) {
        numberFormat = NumberFormat.getCurrencyInstance(locale).apply {
            roundingMode = BigMoney.roundingHalfUp
        }
    }

    override fun formatBoxed(money: BigMoney): BoxedString {
        // This is whichever currency the shared formatter holds now, from the locale or from the
        // last formatWithOptions call, and it need not be money.currency.
        val currency = numberFormat.currency

        return if (currency != null) {
            val result = numberFormat.run {
                roundingMode = BigMoney.roundingHalfUp

                // Holds the symbol of money.currency, which replaces the formatter currency's
                // symbol in the output.
                val currencyCode = formatRaw(money.currency)
                val amountInRaw = money.amount
                val currencyFormattedString = format(amountInRaw)

                val canBeShortened = currencyFormattedString.startsWith(currency.symbol)

                // Pick the largest abbreviation whose power of ten does not exceed the amount
                val (exponent, abbreviationSuffix) = if (amountInRaw > BigDecimal.ZERO) {
                    // For example, 1,234,567 fails 10^12 and 10^9 but matches 10^6, giving
                    // exponent 6 and the million suffix. 0.5 matches nothing and falls back to
                    // first(), which is the 0 entry because mapOf keeps insertion order.
                    SHORT_SUFFIXES.entries.sortedByDescending { it.key }.firstOrNull { (power, _) ->
                        amountInRaw >= BigDecimal.valueOf(10.0.pow(power))
                    } ?: SHORT_SUFFIXES.entries.first()
                } else {
                    SHORT_SUFFIXES.entries.first()
                }

                // Scaled amounts keep up to 3 fraction digits, so 1,234,567 moves to 1.234567 and
                // is rounded to three digits.
                if (exponent == 0) {
                    maximumFractionDigits = money.decimals
                    minimumFractionDigits = money.decimals
                } else {
                    maximumFractionDigits = 3
                    minimumFractionDigits = 0
                }
                val shortAmountDigitsInRaw = amountInRaw.movePointLeft(exponent)
                val shortFormattedCurrencyString = format(shortAmountDigitsInRaw)

                if (canBeShortened) {
                    BoxedString.Multiple(
                        arrayOf(
                            BoxedString.Plain(
                                text = shortFormattedCurrencyString.replace(currency.symbol, currencyCode)
                            ),
                            abbreviationSuffix
                        ),
                        ""
                    )
                } else {
                    // When the symbol comes last, whitespace and the symbol are stripped from the
                    // number, then the suffix, a space and the symbol are appended. A formatted
                    // '1,235 X' yields '1,235', the suffix, ' ' and 'X'.
                    BoxedString.Multiple(
                        arrayOf(
                            BoxedString.Plain(
                                text = Regex("\\s")
                                    .replace(shortFormattedCurrencyString.replace(currency.symbol, currencyCode), "")
                                    .replace(currencyCode, "")
                            ),
                            abbreviationSuffix,
                            BoxedString.Plain(" "),
                            BoxedString.Plain(currencyCode)
                        ),
                        ""
                    )
                }
            }

            result
        } else {
            // Placeholder text for a formatter that has no currency.
            BoxedString.Plain(text = "\u2014")
        }
    }

    override fun format(bigMoney: BigMoney, build: FormatOptions.() -> Unit): String {
        return formatWithOptions(bigMoney, FormatOptions().apply(build))
    }

    fun formatWithOptions(money: BigMoney, options: FormatOptions): String {
        numberFormat.currency = Currency.getInstance(money.currency)
        val amount = money.amount

        val units = when (options.style) {
            // Uses the significant decimals, capped at money.decimals and never fewer than 2. For
            // example, 1.5000 strips to scale 1 and is raised to 2; 100 strips to 1E+2 with scale
            // -2 and is raised to 2; decimals 0 still gives 2.
            FormatStyle.Default -> {
                amount.stripTrailingZeros().scale().coerceAtMost(money.decimals)
                    .coerceAtLeast(2)
            }

            // For example, 0.005 keeps 3 digits when money.decimals allows it, while 12.345 and
            // exactly 0.01 get 2.
            FormatStyle.UserValue -> {
                // Only non-zero amounts strictly between -MIN_STEP and MIN_STEP keep their precision
                if (amount < MIN_STEP && amount > -MIN_STEP && !money.isZero()) {
                    amount.stripTrailingZeros().scale().coerceAtMost(money.decimals)
                        .coerceAtLeast(2)
                } else {
                    2
                }
            }
        }

        numberFormat.apply {
            minimumFractionDigits = units
            maximumFractionDigits = units
            roundingMode = BigMoney.roundingHalfUp
        }

        val formattedBaseString = with(numberFormat) {
            val negative = amount < BigDecimal.ZERO
            // Formats the absolute value so the locale's negative pattern never applies; the
            // prefix is added below. A negative sign wins over showPlusSign, and zero with
            // showPlusSign gets '+'.
            val positiveAmount = if (negative) amount.negate() else amount
            format(positiveAmount).trim()
                .let {
                    if (negative) {
                        "\u2212$it"
                    } else if (options.showPlusSign) {
                        "+$it"
                    } else {
                        it
                    }
                }
        }

        return formattedBaseString
    }

    override fun formatAnnotatedString(money: BigMoney, build: FormatOptions.() -> Unit): AnnotatedString {
        val formattedString = formatWithOptions(money, FormatOptions().apply(build))

        val currencyCode = money.currency
        val currencySymbol = formatRaw(currencyCode)

        // Finds the first occurrence; the one-for-one character replacement below keeps the
        // length, so these indices stay valid for the cleaned text.
        val indexOfCurrencySymbol = formattedString.indexOf(currencySymbol)
        val indexOfCurrencySymbolEnd = indexOfCurrencySymbol + currencySymbol.length

        val cleanFormattedString = formattedString.replace('\u00A0', ' ')

        // If the symbol is not found, the error is logged and the text is returned unstyled
        // instead of throwing.
        val range = if (indexOfCurrencySymbol == -1 || indexOfCurrencySymbol > indexOfCurrencySymbolEnd) {
            Timber.e(
                Throwable(
                    "setSpan from $indexOfCurrencySymbol to $indexOfCurrencySymbolEnd failed. " +
                        "Expected currency is $currencySymbol, from BigMoney's $currencyCode. " +
                        "Result: $cleanFormattedString"
                )
            )

            null
        } else {
            AnnotatedString.Range(
                item = SpanStyle(
                    fontSize = 0.6.em
                ),
                start = indexOfCurrencySymbol,
                end = indexOfCurrencySymbolEnd
            )
        }

        return AnnotatedString(
            text = cleanFormattedString,
            spanStyles = if (range != null) listOf(range) else emptyList()
        )
    }

    private companion object {
        private val MIN_STEP = "0.01".toBigDecimal()

        /**
         * The 0 entry must stay first, because formatBoxed falls back to first() for unscaled
         * amounts.
         */
        private val SHORT_SUFFIXES = mapOf(
            0 to BoxedString.Plain(""),
            3 to BoxedString.Simple(R.string.currency_short_format_thousand),
            6 to BoxedString.Simple(R.string.currency_short_format_million),
            9 to BoxedString.Simple(R.string.currency_short_format_billion),
            12 to BoxedString.Simple(R.string.currency_short_format_trillion)
        )
    }
}
