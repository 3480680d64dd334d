/*
 * Kinds of carousel, each tied to a fixed kebab-case id string.
 */
package com.tormetor.android.stocks.common.domain.model.contentful

enum class ContentCarouselType(val id: String) {
    HeroCarousel("hero-carousel"),
    GetInspired("get-inspired-carousel"),
    Discover("discover-lists")
}
