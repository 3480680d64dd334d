/*
 * Lays out the body of an asset type card as a padded column: the icon sits above a single bold
 * label, with the theme's item spacing between them and the column's horizontal alignment taken
 * from Alignments. No modifier is accepted, so callers cannot change this padding or size from
 * outside.
 */
package com.tormetor.android.stocks.features.all.search.ui

import alignment.Alignments
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
internal fun AssetTypeCardLayoutContent(
    icon: Painter,
    label: String,
) {
    Column(
        modifier = Modifier
            .padding(all = Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        horizontalAlignment = Alignments.columnHorizontal,
    ) {
        // Using the label as contentDescription lets screen readers announce the same text that is
        // drawn, rather than treating the icon as decorative.
        Image(
            painter = icon,
            contentDescription = label,
        )
        // Single line label, cut off with an ellipsis when too long
        Text(
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = boldTextStyle(12),
        )
    }
}
