/*
 * Composable wrapper that passes its six stored values to TopBar unchanged and in order. This lets
 * the top bar be passed where a no-argument composable lambda is expected.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composable

data class TopBarCall(
    private val onBackClick: () -> Unit,
    private val onAutoRunClick: () -> Unit,
    private val disableActions: Boolean,
    private val presetSelected: String,
    private val presetSelections: List<String>,
    private val updatePreset: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBar(
            onBackClick,
            onAutoRunClick,
            disableActions,
            presetSelected,
            presetSelections,
            updatePreset,
        )
    }
}
