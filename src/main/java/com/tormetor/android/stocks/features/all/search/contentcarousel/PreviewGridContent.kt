/*
 * Draws GetInspiredGrid inside BuxTheme with generated sample entries and a click handler that
 * does nothing.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.ui.theme.BuxTheme
import search2.BlockContent

class PreviewGridContent {
    // Shows the grid with ten copies of one sample entry.
    @Composable
    operator fun invoke() {
        // A generateSequence with only a producer never ends, so the take(10) below is what bounds
        // the list. The producer builds a new BlockContent for each element.
        val contentCarouselItems = generateSequence {
            BlockContent(
                title = BoxedString.Plain("Title"),
                productCount = 5,
                imageUrl = "",
                context = "",
                id = "1",
                type = "thematic"
            )
        }
        BuxTheme {
            GetInspiredGrid(
                list = contentCarouselItems.take(10).toList(),
                onClick = {}
            )
        }
    }
}
