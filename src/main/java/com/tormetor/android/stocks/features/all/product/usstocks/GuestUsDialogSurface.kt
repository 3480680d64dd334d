/*
 * Wraps the guest-mode dialog body in a Material surface with 16 percent rounded corners and the
 * theme's surface color, passing the view model and dismiss callback through.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal class GuestUsDialogSurface(
    private val viewModel: GuestUsViewModel,
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke() {
        Surface(
            shape = RoundedCornerShape(16),
            color = MaterialTheme.colors.surface,
            content = { GuestUsDialogBody(viewModel, onDismiss)() }
        )
    }
}
