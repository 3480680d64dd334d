package com.tormetor.android.stocks.common.utils.format.percentage

/**
 * Does nothing when invoked, so PercentageFormatOptions keep their defaults.
 */
object FormatPercentageBuilder : (PercentageFormatOptions) -> Unit {

    override operator fun invoke(p1: PercentageFormatOptions) {
    }
}
