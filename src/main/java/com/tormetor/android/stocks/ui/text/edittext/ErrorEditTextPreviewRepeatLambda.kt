package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda of [ErrorEditTextPreview].
 *
 * @property text The value shown in the field.
 * @property isValid Whether the field is shown as valid.
 */
internal class ErrorEditTextPreviewRepeatLambda(
    private val text: String,
    private val isValid: Boolean
) : Lambda(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // Recomposes the preview with the text and validity captured at creation; composer
        // arguments are ignored.
        ErrorEditTextPreview(
            text = text,
            isValid = isValid
        )
    }
}
