@file:JvmName("DecimalFormatterExtensions")

package com.tormetor.android.stocks.common.utils.format.decimal

import app.money.format.LocalizedFormatter
import java.math.BigDecimal

/** [number] in the formatter's locale with the default options. */
fun DecimalFormatter.format(number: BigDecimal): String = format(number, DecimalFormatOptionsNoOp)

fun DecimalFormatter.formatDecimal(number: BigDecimal): String = format(number)

/** [number] in the formatter's locale; [options] sets decimals, grouping and a trailing symbol. */
fun DecimalFormatter.formatNumber(number: BigDecimal, options: DecimalFormatOptions.() -> Unit = {}): String =
    format(number, options)

/** The call form of [DecimalFormatterKt.format]. */
fun format(formatter: LocalizedFormatter, number: BigDecimal): String = formatter.format(number)
