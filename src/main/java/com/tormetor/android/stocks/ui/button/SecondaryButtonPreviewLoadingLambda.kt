/*
 * Previews SecondaryButton with buttonState set to ButtonState.Loading inside the theme wrapper,
 * giving fixed text and a click handler that does nothing, while the other parameters keep their
 * defaults.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Suppress("FunctionName")
private object SecondaryButtonPreviewLoadingLambda : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        BuxTheme {
            SecondaryButton(
                text = "Loading Button",
                onClick = {},
                buttonState = ButtonState.Loading,
            )
        }
    }
}
