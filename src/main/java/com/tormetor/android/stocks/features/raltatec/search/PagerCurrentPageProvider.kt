/*
 * Exposes a PagerState as a no-argument Int function by delegating each call to its i().
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.pager.PagerState

internal class PagerCurrentPageProvider(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int = pagerState.i()
}
