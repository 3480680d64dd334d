/*
 * Does nothing when invoked, so NoCurrencyFormatOptions keep their defaults.
 */
package com.tormetor.android.stocks.common.utils.format.nocurrency

object FormatNoCurrencyBuilder1 : (NoCurrencyFormatOptions) -> Unit {

    override operator fun invoke(p1: NoCurrencyFormatOptions) {
    }
}
