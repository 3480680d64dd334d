/*
 * Turns sections of product statistics into lazy-list items. productStats emits, for each section
 * in order, a Header item followed by one Stat row per entry. Header and Stat resolve their
 * BoxedString values at composition time. The caller's itemModifier is passed to every item, so
 * padding or width set there applies to headers and rows alike.
 */
package com.tormetor.android.stocks.features.all.product.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.ui.compose.resolve
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.iconColor

/**
 * Section title at 20sp, with spacingLarge above and spacingMedium below; padding already in the
 * passed modifier is applied before this padding.
 */
@Composable
fun Header(string: BoxedString, modifier: Modifier = Modifier) {
    Text(
        text = string.resolve(),
        modifier = modifier.padding(
            top = Dimens.spacingLarge,
            bottom = Dimens.spacingMedium
        ),
        style = TextStyle(fontSize = 20.sp)
    )
}

/**
 * One stat row. The highlight flag changes no text styling; it only decides whether a divider in
 * the theme's iconColor is drawn under the row.
 */
@Composable
fun Stat(
    stat: ProductStat,
    highlight: Boolean,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // Merging descendants lets accessibility services read the label and value as one element.
        Row(
            modifier = Modifier
                .padding(vertical = Dimens.spacingSmall)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all the width the value does not need, which pushes the
            // value to the end of the row.
            Text(
                text = stat.label.resolve(),
                modifier = Modifier.weight(1f),
                style = TextStyle(fontSize = 16.sp)
            )
            Text(
                text = stat.value.resolve(),
                style = TextStyle(fontSize = 16.sp)
            )
        }
        if (highlight) {
            Divider(color = MaterialTheme.colors.iconColor)
        }
    }
}

fun LazyListScope.productStats(stats: List<ProductStatsSection>, itemModifier: Modifier) {
    stats.forEach { group ->
        item { Header(group.header, itemModifier) }
        itemsIndexed(group.stats) { index, stat ->
            // Every stat but the last of its group is followed by a divider
            Stat(stat, index != group.stats.lastIndex, itemModifier)
        }
    }
}
