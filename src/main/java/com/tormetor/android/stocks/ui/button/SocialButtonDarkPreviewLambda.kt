/*
 * Previews SocialButton with the theme wrapper forced to its dark variant through darkTheme =
 * true, showing an icon from the drawable resources, fixed label text and a click handler that
 * does nothing, while modifier and buttonState keep their defaults.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Suppress("FunctionName")
private object SocialButtonDarkPreviewLambda : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        BuxTheme(darkTheme = true) {
            SocialButton(
                icon = R.drawable.ic_logo_google,
                text = "Continue with Google",
                onClick = {},
            )
        }
    }
}
