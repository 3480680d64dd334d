/*
 * Composable that renders WhatsNewDetailScreen for a fixed detailed item and click handler, both
 * captured at construction rather than read from a flow.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.contentful.data.WhatsNewDetailedItem

internal class WhatsNewDetailItemLambda(
    private val detailedItem: WhatsNewDetailedItem,
    private val onActionButtonClick: Function0<Unit>
) {
    @Composable
    public fun invoke() {
        WhatsNewDetailScreen(
            detailedItem,
            onActionButtonClick
        )
    }
}
