/*
 * Shows the ErrorEditTextSingletons `lambda-2` content inside BuxTheme with dark mode forced on.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme
import kotlin.jvm.internal.Lambda

/**
 * [ErrorEditTextPreviewDark] content in the dark theme.
 */
internal class ErrorEditTextPreviewDarkLambda : Lambda(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // darkTheme is passed as true, so whatever default BuxTheme has for darkTheme does not
        // apply here.
        BuxTheme(
            darkTheme = true,
            content = ErrorEditTextSingletons.`lambda-2`
        )
    }
}
