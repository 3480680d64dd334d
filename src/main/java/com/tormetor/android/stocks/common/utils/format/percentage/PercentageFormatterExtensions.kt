@file:JvmName("PercentageFormatterExtensions")

package com.tormetor.android.stocks.common.utils.format.percentage

import app.money.format.LocalizedFormatter
import java.math.BigDecimal

/** [amount] as a signed percentage with the default options. */
fun PercentageFormatter.formatPercentage(amount: BigDecimal): String = formatPercentage(amount, FormatPercentageBuilder)

/** The call form of [PercentageFormatterKt.formatPercentage]. */
fun formatPercentage(formatter: LocalizedFormatter, amount: BigDecimal): String = formatter.formatPercentage(amount)
