package com.tormetor.android.stocks.common.utils.format

/**
 * The style used when formatting a money amount.
 */
enum class FormatStyle {
    /**
     * The [Default] style will display value using all its significant decimal digits, up to the precision of the money.
     * However, at least 2 decimal digits will be used, even if those digits are 00.
     */
    Default,

    /**
     * The [UserValue] style behaves like the [Default] style for non-zero amounts whose absolute value is below 0.01.
     * Any other amount is displayed with exactly 2 decimal digits.
     */
    UserValue
}
