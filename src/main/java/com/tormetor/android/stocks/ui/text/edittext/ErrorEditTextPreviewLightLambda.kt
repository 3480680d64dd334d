/*
 * Shows the ErrorEditTextSingletons `lambda-1` content inside BuxTheme without overriding any
 * theme argument.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme
import kotlin.jvm.internal.Lambda

/**
 * [ErrorEditTextPreviewLight] content with the theme's default dark mode setting.
 */
internal class ErrorEditTextPreviewLightLambda : Lambda(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // darkTheme is not passed, so BuxTheme's default decides between light and dark. The dark
        // previews differ only by forcing it to true.
        BuxTheme(
            content = ErrorEditTextSingletons.`lambda-1`
        )
    }
}
