/*
 * Row-scoped composable content for the preset button, showing the selected preset after a fixed
 * prefix, so for presetSelected "A" it shows "Preset: A".
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

data class PresetLabel(
    private val presetSelected: String,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "Preset: $presetSelected",
        )
    }
}
