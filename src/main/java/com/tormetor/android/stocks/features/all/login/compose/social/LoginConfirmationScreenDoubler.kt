/*
 * Doubles its argument, so 3 gives 6. Values above Int.MAX_VALUE / 2 wrap around to negative
 * numbers.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

internal object LoginConfirmationScreenDoubler : (Int) -> Int {
    override fun invoke(count: Int) = count * 2
}
