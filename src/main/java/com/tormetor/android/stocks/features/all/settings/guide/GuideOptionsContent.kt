/*
 * Emits one lazy-list row per guide entry, each drawn by its own UI().
 */
package com.tormetor.android.stocks.features.all.settings.guide

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class GuideOptionsContent(private val items: List<SettingsGuideEntry>) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are keyed by toggle id, so every entry must be a ShowGuideToggle or the cast
        // throws.
        lazyListScope.items(
            items = items,
            key = { (it as ShowGuideToggle).id }
        ) { item -> item.UI() }
    }
}
