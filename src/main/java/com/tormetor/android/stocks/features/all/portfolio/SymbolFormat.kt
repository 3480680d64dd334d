/*
 * Builds a decimal-format options lambda for one position; the lambda sets the options' symbol to
 * that position's security symbol.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatOptions

internal fun SymbolFormat(position: SecurityPosition) = { format: DecimalFormatOptions ->
    format.symbol = position.security.symbol
}
