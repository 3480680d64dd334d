/*
 * Groups ContentSecurity items under a slug and title for one carousel.
 */
package search2

data class ContentCarousel(
        val slug: String,
        val title: String,
        val items: List<ContentSecurity>
)
