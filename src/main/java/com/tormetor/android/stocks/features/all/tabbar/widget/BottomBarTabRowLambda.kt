/*
 * Draws the bottom tab row: one equally weighted column per tab, each with an icon over a
 * single-line title. A tab counts as selected when its key matches the navigator's current tab
 * key. That flag picks the icon and the text style, and sets the accessibility selected state.
 * Taps only call the supplied onSelectTab callback, so changing the navigator is left to that
 * callback.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.tab.TabNavigator
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.textPrimary
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

private class BottomBarTabRowLambda(
    private val tabs: List<TabBar>,
    private val tabNavigator: TabNavigator,
    private val onSelectTab: (tab: TabBar) -> Unit,
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .padding(top = 6.dp)
        ) {
            // Columns follow list order, and weight 1f on each splits the row width equally; for
            // example, four tabs get a quarter each.
            tabs.forEach { tab ->
                val isSelected = tabNavigator.current.key == tab.key

                Column(
                    modifier = Modifier
                        .clickable { onSelectTab(tab) }
                        .weight(weight = 1f)
                        .semantics { selected = isSelected },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val tabBarIcon =
                        if (isSelected) tab.selectedRes else tab.unselectedRes
                    Image(
                        painter = painterResource(id = tabBarIcon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Inside
                    )
                    Spacer(modifier = Modifier.height(Dimens.spacingTiny))
                    // The title is clipped to one line with an ellipsis so long titles cannot grow
                    // the bar height; only the style switches between bold and regular, using the
                    // same arguments.
                    Text(
                        text = tab.options.title,
                        color = MaterialTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = if (isSelected) boldTextStyle(12, 12, 0L, 4) else regularTextStyle(12, 12, 0L, 4)
                    )
                }
            }
        }
    }
}
