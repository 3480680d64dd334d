package com.tormetor.android.stocks.features.all.search

import app.carousel.HeroCarouselItem
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.contentful.ContentCarouselType
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.contentful.data.ContentfulCarouselBlock
import com.tormetor.android.stocks.features.all.search.hero.HeroCarouselItem.Type
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Use case responsible for fetching available Carousel items from Contentful.
 *
 */
internal class SearchUseCase(
    private val contentful: ContentfulService,
) {

    /**
     * Fetches the [ContentCarouselType.HeroCarousel] contentful items from Contentful.
     *
     * @return The list of [HeroCarouselItem]s built from the hero carousel blocks.
     */
    suspend fun fetchContentfulHeroBlocks(): List<HeroCarouselItem> = coroutineScope {
        fetchCarouselBlocksByType(ContentCarouselType.HeroCarousel)
            .map {
                HeroCarouselItem(
                    text = BoxedString.Plain(it.subtitle),
                    title = BoxedString.Plain(it.title),
                    data = it,
                    type = Type.CONTENTFUL,
                    contentId = it.id,
                    savingsPlanCategory = it.savingsPlanCategory,
                )
            }
    }

    /**
     * Fetches the carousel blocks of the given [type], keeping only the blocks without country
     * restrictions or the ones available in the user's country of residence.
     * The country of residence is only fetched when a block has country restrictions.
     */
    private suspend fun fetchCarouselBlocksByType(type: ContentCarouselType): List<ContentfulCarouselBlock> = coroutineScope {
        // Started lazily on the first await, so the country of residence is only fetched if some
        // block has country restrictions; later awaits reuse the same result.
        val checkResidence = async(start = CoroutineStart.LAZY) { fetchCountryOfResidence() }
        try {
            contentful.fetchCarouselBlocksByType(type)
                .filter {
                    val countries = it.countries
                    // A null or empty list means the block has no restriction, so it is kept.
                    if (countries.isNullOrEmpty()) return@filter true
                    // Country codes match regardless of case.
                    countries.any { code ->
                        code.equals(checkResidence.await(), ignoreCase = true)
                    }
                }
        } finally {
            // Cancel the lazy job on every exit path; coroutineScope waits for its children, so an
            // unstarted lazy child would keep this call suspended forever when no block needed it.
            checkResidence.cancel()
        }
    }
}
