package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.search.hero.HeroCarouselItem.Type
import herocarousel.HeroCarouselItemData

suspend fun DiscoverViewModel.onHeroItemClick(item: HeroCarouselItemData) {
    // Types other than these four emit nothing.
    when (item.type) {
        Type.REAL_ETF_LIST -> {
            val securityType = SecurityType.ETF
            // Defaults to true, so a missing stored flag counts as a first visit.
            val shouldShowIntro = userSession.storage.sharedPreferences.getBoolean("buy_etfs_first_time", true)

            if (shouldShowIntro) {
                mutableNavigationEvents.emit(OpenAboutEtps(securityType))
            } else {
                mutableNavigationEvents.emit(OpenAboutEtps(securityType))
            }
        }
        Type.ETC -> {
            val securityType = SecurityType.ETC
            // ETC reads the same preference key as REAL_ETF_LIST.
            val shouldShowIntro = userSession.storage.sharedPreferences.getBoolean("buy_etfs_first_time", true)

            if (shouldShowIntro) {
                mutableNavigationEvents.emit(OpenAboutEtps(securityType))
            } else {
                mutableNavigationEvents.emit(OpenAboutEtps(securityType))
            }
        }
        Type.RECENTLY_ADDED -> mutableNavigationEvents.emit(DiscoverDestination.RECENTLY_ADDED)
        Type.CONTENTFUL -> {
            // An item with no contentful data or no slug is ignored and emits no event.
            val data = item.contentfulData ?: return
            val slug = data.slug ?: return
            mutableNavigationEvents.emit(OpenHeroItem(slug))
        }
        else -> Unit
    }
}
