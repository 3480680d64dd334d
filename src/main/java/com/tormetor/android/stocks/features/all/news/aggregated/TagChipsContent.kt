/*
 * Draws one tag chip per security attached to an external article, and each chip reports its own
 * security when tapped.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.ui.chip.TagWidget

class TagChipsContent(
    private val item: ExternalArticleItem,
    private val onTagClick: (NewsSecurityTag) -> Unit
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // Chips follow the order of item.securities, and a security with a null symbol still gets
        // a chip labelled with an empty string.
        item.securities.forEach { security ->
            TagWidget(security.symbol ?: "", false, onClick = { onTagClick(security) })
        }
    }
}
