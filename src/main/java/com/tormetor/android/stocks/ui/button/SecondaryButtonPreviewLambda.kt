/*
 * Draws a preview of SecondaryButton inside the theme wrapper with placeholder text and a click
 * handler that does nothing, leaving every other parameter at its default.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Suppress("FunctionName")
private object SecondaryButtonPreviewLambda : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        BuxTheme {
            SecondaryButton(
                text = "Base Button",
                onClick = {},
            )
        }
    }
}
