/*
 * Renders the guide options from the current screen state, which must be a GuideContent.
 */
package com.tormetor.android.stocks.features.all.settings.guide

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun SettingsGuideBody(uiState: State<SettingsGuideBase>, paddingValues: PaddingValues) {
    val items = (uiState.value as GuideContent).items
    GuideOptions(items = items)
}
