/*
 * Fetches content entries of one named type through the injected fetcher and reshapes them for
 * callers: each method passes a type name, a limit, any query filters and a model class, then
 * picks, filters or maps what comes back. Every method wraps its work the same way: cancellation
 * is rethrown, and any other failure is recorded to Crashlytics and becomes an empty list or null.
 * The fetcher is the only state held, and no method depends on another having run first.
 */
package com.tormetor.android.stocks.contentful

import com.tormetor.android.stocks.common.domain.model.contentful.ContentCarouselType
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.contentful.data.ContentfulCarousel
import com.tormetor.android.stocks.contentful.data.ContentfulCarouselBlock
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryList
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm
import com.tormetor.android.stocks.contentful.data.ContentfulPopularList
import com.tormetor.android.stocks.contentful.data.ContentfulPopularResponse
import com.tormetor.android.stocks.contentful.data.WhatsNewDetailedItem
import com.tormetor.android.stocks.contentful.data.WhatsNewItemList
import com.tormetor.android.stocks.contentful.data.newbadge.NewBadgePlatform
import com.tormetor.android.stocks.contentful.data.newbadge.NewBadgesList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import newbadge.BadgeRecord
import whatsnew.WhatsNewItem
import java.util.concurrent.CancellationException

/**
 * The fetcher is supplied by the caller and kept for the service's lifetime; every method reads it
 * and none replaces it.
 */
class ContentfulService(
    val contentfulFetcher: ContentfulRecord,
) : ContentfulItem {

    /**
     * The carousel id goes in as a query filter, and only the first returned carousel's blocks are
     * used. No match, or a carousel whose blocks are null, both give an empty list.
     */
    override suspend fun fetchCarouselBlocksByType(carouselType: ContentCarouselType): List<ContentfulCarouselBlock> =
        try {
            contentfulFetcher.fetchEntries(
                "discoveryCarousel",
                2,
                mapOf("carousel_id" to carouselType.id),
                ContentfulCarousel::class.java
            ).firstOrNull()?.blocks ?: emptyList()
        } catch (error: Throwable) {
            // Catching Throwable would also swallow coroutine cancellation, so it is rethrown to
            // let the caller's scope stop. Every other error is passed to Crashlytics and turned into an
            // empty result.
            if (error is CancellationException) throw error
            FirebaseCrashlytics.getInstance().recordException(error)
            // An empty result here means either no content or a failed fetch, and callers cannot
            // tell the two apart.
            emptyList()
        }

    override suspend fun fetchAllGlossaryTerms(): List<ContentfulGlossaryTerm> =
        try {
            // The fetched terms are returned unchanged, with no filtering or mapping.
            contentfulFetcher.fetchEntries(
                "glossaryTerm",
                limit = 1,
                queryParameters = emptyMap(),
                modelType = ContentfulGlossaryTerm::class.java
            )
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            FirebaseCrashlytics.getInstance().recordException(error)
            emptyList()
        }

    /**
     * No query parameters are sent, so the match on screenId is done here against the lists that
     * come back, not by the query.
     */
    override suspend fun fetchGlossaryTermsByScreen(screen: ContentScreen): List<ContentfulGlossaryTerm> =
        try {
            // first throws when no list matches the screen. That is caught below and gives an
            // empty list, with the error passed to Crashlytics like any other failure.
            contentfulFetcher.fetchEntries(
                "glossaryList",
                limit = 2,
                queryParameters = emptyMap(),
                modelType = ContentfulGlossaryList::class.java
            ).first { it.screenId == screen.screen }
                .terms
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            FirebaseCrashlytics.getInstance().recordException(error)
            emptyList()
        }

    override suspend fun fetchCarouselBlockBySlug(slug: String): ContentfulCarouselBlock? =
        try {
            // The slug is the only filter and the first hit is returned. Null covers both "no
            // block with that slug" and a failed fetch.
            contentfulFetcher.fetchEntries(
                "carouselBlock",
                limit = 1,
                queryParameters = mapOf(
                    "slug" to slug,
                ),
                modelType = ContentfulCarouselBlock::class.java
            ).firstOrNull()
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            FirebaseCrashlytics.getInstance().recordException(error)
            null
        }

    override suspend fun fetchWhatsNewItems(): List<WhatsNewItem> =
        try {
            // Each item keeps only the id of its detailed item, so the full details are loaded
            // later by passing that id to fetchWhatsNewDetails. A missing list or null items give
            // an empty list.
            contentfulFetcher.fetchEntries(
                "whatsNewItemList",
                limit = 2,
                queryParameters = emptyMap(),
                modelType = WhatsNewItemList::class.java
            ).firstOrNull()
                ?.items
                ?.map {
                    WhatsNewItem(
                        id = it.id,
                        title = it.title,
                        image = it.image,
                        detailsId = it.detailedItem.id,
                    )
                } ?: emptyList()
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            FirebaseCrashlytics.getInstance().recordException(error)
            emptyList()
        }

    override suspend fun fetchWhatsNewDetails(contentId: String): WhatsNewDetailedItem? =
        try {
            // Details are looked up by entry id rather than by query filters, and the method
            // returns whatever the fetcher returns for that id.
            contentfulFetcher.fetchEntryById(
                "whatsNewDetailedItem",
                limit = 1,
                id = contentId,
                modelType = WhatsNewDetailedItem::class.java
            )
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            FirebaseCrashlytics.getInstance().recordException(error)
            null
        }

    override suspend fun fetchNewBadges(): List<BadgeRecord> =
        try {
            // Badges from every returned list are merged into one list before filtering. A badge
            // marked Android or All is kept, a badge with any other platform value is dropped, and
            // only the id of each kept badge survives.
            contentfulFetcher.fetchEntries(
                "NewBadgesList",
                limit = 2,
                queryParameters = emptyMap(),
                modelType = NewBadgesList::class.java
            )
                .flatMap { it.badges }
                .filter { it.platform == NewBadgePlatform.Android || it.platform == NewBadgePlatform.All }
                .map { BadgeRecord(it.id) }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            FirebaseCrashlytics.getInstance().recordException(error)
            emptyList()
        }

    override suspend fun fetchInvestmentPlanPopularList(): ContentfulPopularResponse? =
        try {
            // The match on listId is done here after fetching. If no returned entry has the id
            // "popular", the result is null.
            contentfulFetcher.fetchEntries(
                "InvestmentPlanPopularSecurities",
                limit = 2,
                queryParameters = emptyMap(),
                modelType = ContentfulPopularResponse::class.java
            ).firstOrNull { it.listId == "popular" }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            FirebaseCrashlytics.getInstance().recordException(error)
            null
        }

    override suspend fun fetchPopularListIsin(securityType: SecurityType?, tag: String?): List<String>? =
        try {
            // Absent arguments become fixed filter values and present ones are lowercased; for
            // example, a null security type with tag "Tech" sends assetType=all and tag=tech.
            contentfulFetcher.fetchEntries(
                "discoveryPopularList",
                limit = 2,
                queryParameters = mapOf(
                    "assetType" to (securityType?.name?.lowercase() ?: "all"),
                    "tag" to (tag?.lowercase() ?: "none")
                ),
                modelType = ContentfulPopularList::class.java
            )
                .firstOrNull()
                ?.let { popularListResponse ->
                    popularListResponse.items?.map { it.isin }
                }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            FirebaseCrashlytics.getInstance().recordException(error)
            // Null is also the failure result, so it cannot be told apart from an empty query.
            null
        }
}
