@file:JvmName("CurrencyFormatterExtensions")

package com.tormetor.android.stocks.common.utils.format.currency

import androidx.compose.ui.text.AnnotatedString
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.money.BigMoney

/** [money] in the formatter's locale with the default options. */
fun CurrencyFormatter.format(money: BigMoney): String = format(money) { _: FormatOptions -> }

/** [money] in the formatter's locale; [options] sets the sign and the style. */
fun CurrencyFormatter.formatMoney(money: BigMoney, options: FormatOptions.() -> Unit = {}): String =
    format(money, options)

fun CurrencyFormatter.formatCurrency(money: BigMoney): String = format(money)

fun CurrencyFormatter.formatAnnotatedString(money: BigMoney): AnnotatedString =
    formatAnnotatedString(money) { _: FormatOptions -> }

/** The call form of [CurrencyFormatterKt.format]. */
fun format(formatter: LocalizedFormatter, money: BigMoney): String = formatter.format(money)
