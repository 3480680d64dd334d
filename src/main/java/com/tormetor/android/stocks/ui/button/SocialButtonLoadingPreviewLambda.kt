/*
 * Previews SocialButton in the loading state under the theme wrapper, with a drawable icon, fixed
 * label text, a click handler that does nothing and ButtonState.Loading, while the modifier keeps
 * its default.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Suppress("FunctionName")
private object SocialButtonLoadingPreviewLambda : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        BuxTheme {
            SocialButton(
                icon = R.drawable.ic_logo_google,
                text = "Continue with Google",
                onClick = {},
                buttonState = ButtonState.Loading,
            )
        }
    }
}
