/*
 * Turns a list of sections and a click handler into a composable content lambda that takes
 * PaddingValues and draws SectionList.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

val SettingsScreenContent: (List<SettingsSection>, (SettingItem.MenuItem) -> Unit) -> @Composable (PaddingValues) -> Unit =
    { sections, onSectionClick ->
        { paddingValues ->
            SectionList(sections, onSectionClick)
        }
    }
