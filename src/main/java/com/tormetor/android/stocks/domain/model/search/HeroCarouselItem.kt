/*
 * Models one hero carousel slide: two text lines, optional background resource or carousel block,
 * and one of four kinds.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.common.BoxedString
import com.tormetor.android.stocks.domain.network.contentful.data.ContentfulCarouselBlock

import identity.Identifiable

/**
 * id defaults to the string form of firstLine.res, so slides with the same first line share an id
 * unless one is passed.
 */
data class HeroCarouselItem(
    val firstLine: BoxedString,
    val secondLine: BoxedString,
    val backgroundRes: Int? = null,
    val contentfulData: ContentfulCarouselBlock? = null,
    val type: Type,
    override val id: String = firstLine.res.toString()
) : Identifiable {
    enum class Type {
        RECENTLY_ADDED,
        GAINERS_AND_LOSERS,
        REAL_ETF_LIST,
        CONTENTFUL
    }
}
