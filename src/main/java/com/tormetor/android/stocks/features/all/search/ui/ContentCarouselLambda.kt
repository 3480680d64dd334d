/*
 * Draws one DiscoverGetInspiredBlock with fixed sample text, no image URL, zero padding and a
 * click handler that does nothing; the preview in this package renders it.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ContentCarouselLambda() {
    DiscoverGetInspiredBlock(
        text = "Green energy companies",
        imageUrl = null,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
        onClick = {},
    )
}
