/*
 * Draws one settings section as a lazy list item by passing it and the click handler to Section.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.SectionListItem(
    section: SettingsSection,
    onClick: (SettingItem.MenuItem) -> Unit,
) {
    Section(section, onClick)
}
