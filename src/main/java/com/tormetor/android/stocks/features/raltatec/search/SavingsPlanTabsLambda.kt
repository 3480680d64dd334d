/*
 * Captures the page list and pager state at construction and renders Tabs with them whenever
 * invoked, fitting a no-argument composable slot.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

internal class SavingsPlanTabsLambda(
    public val pages: @ParameterName(name = "pages")
    List<Pair<Int, Boolean>>,
    public val pagerState: @ParameterName(name = "pagerState")
    PagerState,
) : Function0<Unit> {
    @Composable
    public override operator fun invoke() {
        Tabs(pages = pages, pagerState = pagerState)
    }
}
