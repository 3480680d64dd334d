/*
 * Lists the kinds of hero carousel item, each carrying a fixed `screenName` string set where it is
 * declared.
 */
package com.tormetor.android.stocks.features.all.search.hero

interface HeroCarouselItem {

    enum class Type(val screenName: String) {
        RECENTLY_ADDED("NewlyAdded"),
        GAINERS_AND_LOSERS("GainersAndLosers"),
        REAL_ETF_LIST("ETF"),
        CRYPTO("CRYPTO"),
        ETC("ETC"),
        CONTENTFUL("hero-carousel"),
        AVAILABLE_CASH("AvailableCash")
    }
}
