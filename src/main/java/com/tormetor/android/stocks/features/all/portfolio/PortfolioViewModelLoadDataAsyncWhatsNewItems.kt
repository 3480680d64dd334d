/*
 * Fetches what's-new items through whatsNewRepository's contentfulSource; loadDataInner keeps at
 * most five.
 */
package com.tormetor.android.stocks.features.all.portfolio

import whatsnew.WhatsNewItem

internal suspend fun PortfolioViewModel.loadAsyncWhatsNewItems(): List<WhatsNewItem> = whatsNewRepository
    .contentfulSource
    .fetchWhatsNewItems()
