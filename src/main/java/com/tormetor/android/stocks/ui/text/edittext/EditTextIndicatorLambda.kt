/*
 * Re-runs EditTextIndicator with the captured valid and focused flags; the Composer and Int
 * arguments of invoke are not passed on.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda of [EditTextIndicator].
 */
internal class EditTextIndicatorLambda(
    val valid: Boolean,
    val focused: Boolean
) : Lambda(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        EditTextIndicator(valid, focused)
    }
}
