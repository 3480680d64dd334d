package search2

/**
 * Plain holder with no serialization annotation. Items keep the given list order.
 */
data class ContentAssetItemCarousel(
        val slug: String,
        val title: String,
        val items: List<ContentSecurity>
)
