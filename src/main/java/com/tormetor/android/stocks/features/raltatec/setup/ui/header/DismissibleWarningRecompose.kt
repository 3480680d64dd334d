/*
 * Bundles the warning text, the dismiss callback and a modifier into one object, whose invoke
 * passes them by position to DismissibleWarning in that same order.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

internal class DismissibleWarningRecompose(
    val warning: AnnotatedString,
    val onDismiss: () -> Unit,
    val modifier: Modifier,
)

@Composable
internal operator fun DismissibleWarningRecompose.invoke() {
    DismissibleWarning(warning, onDismiss, modifier)
}
