/*
 * A builder for format that changes no option, so every default stays in place.
 */
package com.tormetor.android.stocks.common.utils.format.decimal

internal object DecimalFormatOptionsNoOp : (DecimalFormatOptions) -> Unit {
    override fun invoke(options: DecimalFormatOptions) {}
}
