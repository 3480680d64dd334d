/*
 * Previews SocialButton under the theme wrapper's default settings, using a different drawable
 * icon and label from the other social previews and leaving buttonState and modifier at their
 * defaults.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Suppress("FunctionName")
private object SocialButtonPreviewLambda : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        BuxTheme {
            SocialButton(
                icon = R.drawable.ic_logo_apple,
                text = "Continue with Apple",
                onClick = {},
            )
        }
    }
}
