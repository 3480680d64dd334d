/*
 * Shows the payment state's error as a dismissible warning, or nothing when there is no error, as
 * content for an animated visibility scope.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.ui.theme.Dimens

internal class PaymentInputErrorContent(
    val state: PaymentState,
    val show: MutableState<Boolean>,
)

@Composable
internal operator fun PaymentInputErrorContent.invoke(scope: AnimatedVisibilityScope) {
    when (val error = state.error) {
        null -> Unit // Intentional empty
        else -> {
            // The resolved error text becomes a plain AnnotatedString with no styling spans.
            // Dismissing writes false into show but leaves state.error unchanged.
            val warning = AnnotatedString(error.resolve())
            val onDismiss = remember(show) { PaymentInputDismiss(show) }

            DismissibleWarning(
                text = warning,
                onDismiss = onDismiss,
                modifier = Modifier.padding(top = Dimens.spacingSmall),
            )
        }
    }
}
