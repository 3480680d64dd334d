@file:JvmName("CurrencyFormatterExtensions")

package com.tormetor.android.stocks.common.utils.format.currency

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

/** [money] in the formatter's locale with the default options. */
fun CurrencyFormatter.format(money: BigMoney): String = format(money) { _: FormatOptions -> }

/** [money] in the formatter's locale, with the options that [build] sets. */
fun CurrencyFormatter.formatMoney(money: BigMoney, build: FormatOptions.() -> Unit): String =
    format(money) { options: FormatOptions -> options.build() }
