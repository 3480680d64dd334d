/*
 * Wraps the given screen and slug in a ShowGlossary request and emits it on the view model's
 * chartRequests.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen

internal suspend fun ProductProfileViewModel.emitMarketStateClick(
    screen: ContentScreen,
    slug: String
) {
    chartRequests.emit(ShowGlossary(screen, slug))
}
