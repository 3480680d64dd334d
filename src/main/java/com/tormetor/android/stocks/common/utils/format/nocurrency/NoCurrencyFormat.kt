/*
 * Formats a decimal amount as a plain number with no currency symbol, picking the fraction digit
 * count from the style option and the given precision. Options come from a builder lambda applied
 * to fresh NoCurrencyFormatOptions, and the single NumberFormat is reconfigured on every call
 * before it formats.
 */
package com.tormetor.android.stocks.common.utils.format.nocurrency

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import app.money.format.ThreadLocalFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class NoCurrencyFormat : NoCurrencyFormatter {

    private var numberFormat: NumberFormat by ThreadLocalFormat {
        NumberFormat.getNumberInstance().apply {
            // formatNoCurrency replaces this with roundingHalfUp before formatting anything.
            roundingMode = RoundingMode.UNNECESSARY
        }
    }

    override fun setLocale(locale: Locale) {
        numberFormat = NumberFormat.getNumberInstance(locale).apply {
            roundingMode = RoundingMode.UNNECESSARY
        }
    }

    override fun formatNoCurrency(
        bigMoney: BigMoney,
        build: NoCurrencyFormatOptions.() -> Unit,
    ): String = formatNoCurrency(
        amount = bigMoney.amount,
        precision = bigMoney.decimals,
        build = build
    )

    override fun formatNoCurrency(
        amount: BigDecimal,
        precision: Int,
        build: NoCurrencyFormatOptions.() -> Unit,
    ): String {
        val formatOptions = NoCurrencyFormatOptions().apply(build)
        val digits = when (formatOptions.style) {
            // Digits are the scale after rounding to precision and dropping trailing zeros, kept
            // between 2 and precision; for example, 12.5 with precision 4 gives scale 1, raised to
            // 2, and 1.23456 with precision 4 gives 4.
            FormatStyle.Default -> {
                amount
                    .setScale(precision, BigMoney.roundingHalfUp)
                    .stripTrailingZeros()
                    .scale()
                    .coerceAtMost(precision)
                    .coerceAtLeast(2)
            }

            // For example, 0.005 with precision 4 shows 3 digits, while any amount at or beyond
            // 0.01 in size shows 2.
            FormatStyle.UserValue -> {
                // Tiny non-zero amounts keep extra decimals so they do not show as zero
                if (amount < SMALLEST_AMOUNT && amount > -SMALLEST_AMOUNT && amount.signum() != 0) {
                    amount
                        .stripTrailingZeros()
                        .scale()
                        .coerceAtMost(precision)
                        .coerceAtLeast(2)
                } else {
                    2
                }
            }
        }

        numberFormat.minimumFractionDigits = digits
        numberFormat.maximumFractionDigits = digits
        numberFormat.roundingMode = BigMoney.roundingHalfUp
        // Grouping separators appear only when includeCurrency is true.
        numberFormat.isGroupingUsed = formatOptions.includeCurrency
        // The result has surrounding whitespace removed.
        return numberFormat.format(amount).trim()
    }

    private companion object {

        private val SMALLEST_AMOUNT = BigDecimal("0.01")
    }
}
