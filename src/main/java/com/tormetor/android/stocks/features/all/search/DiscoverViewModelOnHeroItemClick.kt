/*
 * Turns a tapped hero carousel item into a navigation event chosen by its type. ETF-list and ETC
 * items read one shared stored flag that picks between an intro screen and the asset type screen.
 * Types not handled here emit nothing.
 */
package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.search.hero.HeroCarouselItem.Type
import app.carousel.HeroCarouselItem

suspend fun DiscoverViewModel.onHeroItemClick(item: HeroCarouselItem) {
    when (item.type) {
        Type.REAL_ETF_LIST -> {
            val securityType = SecurityType.ETF
            // The flag defaults to true when unset, so the intro opens until false is stored under
            // this key, and the ETC branch reads the same key.
            val shouldShowIntro = userSession.storage.sharedPreferences.getBoolean("buy_etfs_first_time", true)

            if (shouldShowIntro) {
                _navigation.emit(OpenAboutEtps(securityType))
            } else {
                _navigation.emit(OpenAssetType(securityType))
            }
        }
        Type.ETC -> {
            val securityType = SecurityType.ETC
            val shouldShowIntro = userSession.storage.sharedPreferences.getBoolean("buy_etfs_first_time", true)

            if (shouldShowIntro) {
                _navigation.emit(OpenAboutEtps(securityType))
            } else {
                _navigation.emit(OpenAssetType(securityType))
            }
        }
        // The type value itself is emitted as the navigation event, with no wrapper.
        Type.RECENTLY_ADDED -> _navigation.emit(Type.RECENTLY_ADDED)
        Type.CONTENTFUL -> {
            // An item with no contentful data is ignored and emits no event.
            val data = item.contentfulData ?: return
            _navigation.emit(OpenHeroItem(data.slug))
        }
        else -> Unit
    }
}
