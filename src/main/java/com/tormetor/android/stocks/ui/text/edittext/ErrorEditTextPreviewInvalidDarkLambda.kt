/*
 * Shows the ErrorEditTextSingletons `lambda-3` content inside BuxTheme with dark mode forced on.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme
import kotlin.jvm.internal.Lambda

/**
 * [ErrorEditTextPreviewInvalidDark] content in the dark theme.
 */
internal class ErrorEditTextPreviewInvalidDarkLambda : Lambda(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // This is the same wrapper as the dark preview, and only the singleton content it passes
        // differs.
        BuxTheme(
            darkTheme = true,
            content = ErrorEditTextSingletons.`lambda-3`
        )
    }
}
