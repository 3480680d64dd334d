/*
 * Draws the selection indicator for a pager-driven tab row, using the theme's secondary color.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.tab.PagerTabPosition
import com.tormetor.android.stocks.ui.tab.pagerTabIndicatorOffset

internal class SavingsPlanTabsIndicatorLambda(
    public val pagerState: @ParameterName(name = "pagerState")
    PagerState,
) : Function1<@ParameterName(name = "tabPositions") List<PagerTabPosition>, Unit> {
    @Composable
    public override operator fun invoke(tabPositions: List<PagerTabPosition>) {
        // pagerTabIndicatorOffset places the indicator using the pager state together with the tab
        // positions passed in on each call.
        TabRowDefaults.Indicator(
                modifier = pagerState.pagerTabIndicatorOffset(tabPositions),
                color = MaterialTheme.colors.secondary)
    }
}
