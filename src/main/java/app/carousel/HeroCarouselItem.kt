/*
 * Holds the two text lines, optional background resource and content block, type and savings plan
 * category of one hero carousel entry, and exposes an id through Identifiable.
 */
package app.carousel

import identity.Identifiable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.contentful.data.ContentfulCarouselBlock
import com.tormetor.android.stocks.features.all.search.hero.HeroCarouselItem.Type

/**
 * The id defaults to the first line's value as a string, so two items with the same first line get
 * equal ids unless one is passed.
 */
data class HeroCarouselItem(
    val firstLine: BoxedString,
    val secondLine: BoxedString,
    val backgroundRes: Int? = null,
    val contentfulData: ContentfulCarouselBlock? = null,
    val type: Type,
    override val id: String = firstLine.value.toString(),
    val savingsPlanCategory: String?
) : Identifiable
