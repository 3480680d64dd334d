/*
 * Forwards the sections and the click handler unchanged to SectionList, adding no state or layout.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.runtime.Composable

@Composable
fun SectionListScope(
    sections: List<SettingsSection>,
    onClick: (SettingItem.MenuItem) -> Unit,
) {
    SectionList(sections, onClick)
}
