/*
 * Wraps a caller-supplied ex-dividend composable and its data as LazyItemScope item content by
 * implementing that function type, so the instance itself serves as the item lambda.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividends

private class ExDividendItem(
    private val exDividendItem: @Composable (SelraLixExDividends) -> Unit,
    private val dividends: SelraLixExDividends
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        exDividendItem(
            dividends
        )
    }
}
