package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_common.q_2

internal class ExecutionDayDropdownItemLabel(
    val representation: String,
)

/**
 * The row scope is not used; it is taken so the label can be invoked from DropdownMenuItem's row
 * content.
 */
@Composable
internal operator fun ExecutionDayDropdownItemLabel.invoke(scope: RowScope) {
    Text(text = representation, style = q_2.q(16))
}
