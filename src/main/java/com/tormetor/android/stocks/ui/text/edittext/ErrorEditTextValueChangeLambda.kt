/*
 * Reports the validity of each edit before passing on the untrimmed value. Only the validator sees
 * the trimmed text.
 */
package com.tormetor.android.stocks.ui.text.edittext

import com.tormetor.android.stocks.ui.text.TextValidator
import kotlin.jvm.internal.Lambda

/**
 * "Value change" callback in [ErrorEditText]: reports validity, then the new value.
 */
internal class ErrorEditTextValueChangeLambda(
    private val onValueChange: (String) -> Unit,
    private val onValidChange: (Boolean) -> Unit,
    private val validator: TextValidator?
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(newValue: String) {
        val trimValue = newValue.trim()
        // Empty text is valid without a validator call. With a null validator, any non-empty text
        // is invalid; for example, "  " gives false.
        val valid = newValue.isEmpty() || validator?.validate(trimValue) ?: false
        onValidChange(valid)
        onValueChange(newValue)
    }
}
