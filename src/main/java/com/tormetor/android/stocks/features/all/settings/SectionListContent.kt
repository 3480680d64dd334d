/*
 * Returns a lazy-list builder that adds one keyed item per section, each drawn by SectionListItem.
 */
package com.tormetor.android.stocks.features.all.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Each header, resolved to text with the context, becomes the item key, so headers must resolve to
 * distinct strings.
 */
fun SectionListContent(
    sections: List<SettingsSection>,
    context: Context,
    onClick: (SettingItem.MenuItem) -> Unit,
): LazyListScope.() -> Unit = {
    sections.forEach { section ->
        item(key = section.sectionHeader.asString(context)) {
            SectionListItem(section, onClick)
        }
    }
}
