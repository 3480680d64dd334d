/*
 * Lays out one What's New entry as a single horizontal row. On the left is a text column with a
 * new-feature badge, the item's auto-sized bold title and a bottom spacer. On the right is the
 * item's image, loaded through Coil's remembered async painter. The row fills the available width,
 * has large start padding and medium vertical padding, and centres its children vertically.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.rememberAsyncImagePainter as rememberCoilImage
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.newbadge.NewBadge
import com.tormetor.android.stocks.ui.text.AutoSizeText
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import whatsnew.WhatsNewItem

internal class WhatsNewListItemContent(
    private val whatsNewItem: WhatsNewItem
) {
    @Composable
    operator fun invoke() {
        // Modifier.Companion is the empty modifier, so then() below yields just the padded
        // fill-width chain, and each weight call starts from nothing.
        val modifier = androidx.compose.ui.Modifier.Companion
        Row(
            modifier = modifier.then(
                Modifier.fillMaxWidth().padding(
                    start = Dimens.spacingLarge,
                    top = Dimens.spacingMedium,
                    bottom = Dimens.spacingMedium
                )
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text part takes 60% of the row, the image the remaining 40%
            Column(
                modifier = modifier.weight(0.6f, true),
                horizontalAlignment = Alignment.Start
            ) {
                NewBadge(R.string.new_feature_badge_text)
                AutoSizeText(
                    whatsNewItem.title,
                    style = boldTextStyle(0, 0, 0L, 7)
                )
                Spacer(modifier = modifier.size(Dimens.spacingMedium))
            }
            // This fixed-size spacer is measured before weighted children, so the 0.6 and 0.4
            // weights split only the width left after it and the row padding.
            Spacer(modifier = modifier.size(Dimens.itemSpacing))
            // A null contentDescription keeps the image out of accessibility descriptions, and
            // fillMaxHeight lets it take the full height the row allows.
            Image(
                rememberCoilImage(whatsNewItem.image),
                contentDescription = null,
                modifier = modifier.weight(0.4f, true).fillMaxHeight()
            )
        }
    }
}
