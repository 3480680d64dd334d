package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.runtime.Composable
import whatsnew.WhatsNewItem

/***
 * Shows a single [WhatsNewListItem] with a hard-coded item.
 */
internal val WhatsNewSectionContent: @Composable () -> Unit = {
    WhatsNewListItem(
        item = WhatsNewItem(
            whatsNewItemId = "1",
            title = "Earn 2,01% interest on your cash",
            imageUrl = "https://images.ctfassets.net/CONTENTFUL_SPACE_ID/1-whats-new-cashinterest.png",
            sortOrder = "2",
        ),
        onClick = WhatsNewSectionItemClick,
    )
}
