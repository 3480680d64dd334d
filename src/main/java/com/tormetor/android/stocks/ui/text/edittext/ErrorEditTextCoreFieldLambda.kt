/*
 * Wraps the core text field composable that ErrorEditText hands in with a placeholder layout that
 * shows the hint.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Core field layout content in [ErrorEditText] - [PlaceholderTextFieldLayout]
 */
internal class ErrorEditTextCoreFieldLambda(
    private val value: String,
    private val hint: String
) : Lambda(3), Function3<Function2<Composer?, Int?, Unit>, Composer?, Int?, Unit> {
    override fun invoke(
        coreTextField: Function2<Composer?, Int?, Unit>,
        p1: Composer?,
        p2: Int?
    ) {
        // contentAlignment is left out, so PlaceholderTextFieldLayout's own default applies. A new
        // hint lambda is built on every invoke.
        PlaceholderTextFieldLayout(
            value = value,
            textField = coreTextField,
            placeholder = ErrorEditTextHintLambda(hint)
        )
    }
}
