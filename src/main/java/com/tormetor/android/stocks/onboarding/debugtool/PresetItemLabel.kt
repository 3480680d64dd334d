/*
 * Row-scoped composable content that draws one preset item string as plain Text, used as the label
 * of a single dropdown menu entry.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

data class PresetItemLabel(
    private val item: String,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = item)
    }
}
