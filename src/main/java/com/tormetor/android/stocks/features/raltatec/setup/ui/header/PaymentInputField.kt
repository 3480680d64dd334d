/*
 * Shows the resolved payment type as bold size-16 text, and a tap calls onClick only while enabled
 * is true. When it is disabled, the text still shows but ignores taps.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class PaymentInputField(
    val state: PaymentState,
    val enabled: Boolean,
    val onClick: () -> Unit,
)

@Composable
internal operator fun PaymentInputField.invoke(scope: ColumnScope) {
    val text = state.type.resolve()
    val textStyle = boldTextStyle(16)

    Text(
        text = text,
        modifier = Modifier.clickable(
            enabled = enabled,
            onClick = onClick,
        ),
        style = textStyle,
    )
}
