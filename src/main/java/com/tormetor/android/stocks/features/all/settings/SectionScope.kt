/*
 * Forwards a single section and its click handler unchanged to Section.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.runtime.Composable

@Composable
fun SectionScope(
    section: SettingsSection,
    onClick: (SettingItem.MenuItem) -> Unit,
) {
    Section(section, onClick)
}
