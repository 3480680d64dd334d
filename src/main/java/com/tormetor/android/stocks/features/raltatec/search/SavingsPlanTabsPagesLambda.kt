/*
 * Renders one Tab per entry in pages, where each pair supplies a string resource id for the label
 * and a flag that adds a new-feature badge. A tab counts as selected when its list index equals
 * pagerState.currentPage. Tapping a tab animates the pager to that index in the supplied coroutine
 * scope, because the scroll call suspends.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.pager.PagerState
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.newbadge.NewBadge
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SavingsPlanTabsPagesLambda(
    public val pages: @ParameterName(name = "pages")
    List<Pair<Int, Boolean>>,
    public val pagerState: @ParameterName(name = "pagerState")
    PagerState,
    public val scope: @ParameterName(name = "scope")
    CoroutineScope,
) : Function0<Unit> {
    @Composable
    public override operator fun invoke() {
        // List indexes double as pager page numbers, so the order of pages must match the pager's
        // pages.
        pages.forEachIndexed { index, page ->
            val selected: Boolean = pagerState.currentPage == index
            // The selected tab's label gets its own text style
            val style: TextStyle =
                if (selected) {
                    // Both branches pass identical arguments; only the style function that is
                    // called differs.
                    boldTextStyle(16, 0, 0L, 6)
                } else {
                    regularTextStyle(16, 0, 0L, 6)
                }
            // Selected and unselected content colors are the same, so this color does not signal
            // selection.
            Tab(
                selected = selected,
                onClick = {
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier.padding(bottom = Dimens.spacingLarge),
                selectedContentColor = MaterialTheme.colors.primary,
                unselectedContentColor = MaterialTheme.colors.primary,
            ) {
                Row(
                    modifier =
                        Modifier.padding(horizontal = Dimens.spacingMedium),
                ) {
                    // When second is true, the badge and a small spacer precede the label;
                    // otherwise the label stands alone.
                    if (page.second) {
                        NewBadge(R.string.new_feature_badge_text)
                        Spacer(Modifier.width(Dimens.spacingSmall))
                    }
                    // page.first must be a valid string resource id for stringResource to resolve
                    // it.
                    Text(
                        text = stringResource(page.first),
                        style = style,
                        color = getContentColor(MaterialTheme.colors),
                    )
                }
            }
        }
    }
}
