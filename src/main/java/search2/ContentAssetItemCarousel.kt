/*
 * Groups content asset items under a slug and title for one carousel.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem

data class ContentAssetItemCarousel(
        val slug: String,
        val title: String,
        val items: List<ContentAssetItem>
)
