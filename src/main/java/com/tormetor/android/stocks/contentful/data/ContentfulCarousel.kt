/*
 * Holds one carousel, with carouselId read from the carousel_id key and its ordered blocks from
 * blocks.
 */
package com.tormetor.android.stocks.contentful.data

import contentful.rich.SerializedName

data class ContentfulCarousel(
    @SerializedName(serializedKey = "carousel_id")
    val carouselId: String,
    @SerializedName(serializedKey = "blocks")
    val blocks: List<ContentfulCarouselBlock>
)
