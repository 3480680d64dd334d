/*
 * Declares the suspend calls through which the app reads its CMS content: carousel blocks,
 * glossary terms, what's-new items, new badges and popular lists. Single-item reads return
 * nullable results. List reads return plain lists, except the popular ISIN list, which is
 * nullable.
 */
package com.tormetor.android.stocks.contentful

import com.tormetor.android.stocks.common.domain.model.contentful.ContentCarouselType
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.contentful.data.ContentfulCarouselBlock
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm
import com.tormetor.android.stocks.contentful.data.ContentfulPopularResponse
import com.tormetor.android.stocks.contentful.data.WhatsNewDetailedItem
import newbadge.BadgeRecord
import whatsnew.WhatsNewItem

/** The app's CMS content: carousels, glossary, what's new, new badges and popular lists. */
interface ContentfulItem {
    /**
     * All blocks of one carousel type.
     */
    suspend fun fetchCarouselBlocksByType(carouselType: ContentCarouselType): List<ContentfulCarouselBlock>

    /**
     * The whole glossary, with no screen filter.
     */
    suspend fun fetchAllGlossaryTerms(): List<ContentfulGlossaryTerm>

    /**
     * Only the terms attached to the given screen.
     */
    suspend fun fetchGlossaryTermsByScreen(screen: ContentScreen): List<ContentfulGlossaryTerm>

    /**
     * One block looked up by its slug. The result is nullable, unlike the list reads.
     */
    suspend fun fetchCarouselBlockBySlug(slug: String): ContentfulCarouselBlock?

    suspend fun fetchWhatsNewItems(): List<WhatsNewItem>

    /**
     * Details of one what's-new entry by its content id, or null.
     */
    suspend fun fetchWhatsNewDetails(contentId: String): WhatsNewDetailedItem?

    suspend fun fetchNewBadges(): List<BadgeRecord>

    /**
     * The savings-plan popular list as one nullable response.
     */
    suspend fun fetchInvestmentPlanPopularList(): ContentfulPopularResponse?

    suspend fun fetchPopularListIsin(securityType: SecurityType?, tag: String?): List<String>?
}
