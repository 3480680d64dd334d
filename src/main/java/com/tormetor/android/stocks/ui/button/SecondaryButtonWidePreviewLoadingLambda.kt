/*
 * Previews SecondaryButtonWide in the loading state inside the theme wrapper, passing fixed text,
 * ButtonState.Loading and a click handler that does nothing, while enabled, start and end keep
 * their defaults.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Suppress("FunctionName")
private object SecondaryButtonWidePreviewLoadingLambda : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        BuxTheme {
            SecondaryButtonWide(
                text = "Loading Button",
                onClick = {},
                buttonState = ButtonState.Loading,
            )
        }
    }
}
