package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Content of [ErrorEditTextPreview].
 *
 * @property text The value shown in the field.
 * @property isValid Whether the field is shown as valid.
 */
internal class ErrorEditTextPreviewLambda(
    private val text: String,
    private val isValid: Boolean
) : Lambda(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // With a null validator, typing here would mark any non-empty text invalid; the shown
        // state comes from text and isValid.
        ErrorEditText(
            value = text,
            hint = "Email address",
            valid = isValid,
            validator = null
        )
    }
}
