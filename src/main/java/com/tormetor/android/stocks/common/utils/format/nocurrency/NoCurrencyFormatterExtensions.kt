/*
 * Gives the no-currency formatter short forms that apply default option builders, for money or for
 * an amount at a set precision. It also adds LocalizedFormatter forms that route to those same
 * calls.
 */
@file:JvmName("NoCurrencyFormatterExtensions")

package com.tormetor.android.stocks.common.utils.format.nocurrency

import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal

/** The amount of [money] without its currency, with the default options. */
fun NoCurrencyFormatter.formatNoCurrency(money: BigMoney): String = formatNoCurrency(money, FormatNoCurrencyBuilder2)

/**
 * The caller fixes the number of decimals, while FormatNoCurrencyBuilder1 supplies the rest of the
 * options.
 */
fun NoCurrencyFormatter.formatNoCurrency(amount: BigDecimal, precision: Int): String =
    formatNoCurrency(amount, precision, FormatNoCurrencyBuilder1)

/**
 * The same text as formatNoCurrency(money), callable on a LocalizedFormatter.
 */
fun LocalizedFormatter.format(money: BigMoney): String = formatNoCurrency(money)

/**
 * Passes the precision through unchanged to the amount form above.
 */
fun LocalizedFormatter.formatWithPrecision(amount: BigDecimal, precision: Int): String =
    formatNoCurrency(amount, precision)

/** The call form of [NoCurrencyFormatterKt.format]. */
@JvmName("formatCall")
fun format(formatter: LocalizedFormatter, money: BigMoney): String = formatter.formatNoCurrency(money)
