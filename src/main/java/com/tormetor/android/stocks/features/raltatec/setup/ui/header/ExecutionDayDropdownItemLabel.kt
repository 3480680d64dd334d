/*
 * Draws the label of one dropdown item as regular size-16 text. The RowScope argument lets item
 * content call it as ExecutionDayDropdownItemLabel(text)(this).
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.regularTextStyle

internal class ExecutionDayDropdownItemLabel(
    val representation: String,
)

@Composable
internal operator fun ExecutionDayDropdownItemLabel.invoke(scope: RowScope) {
    Text(text = representation, style = regularTextStyle(16))
}
