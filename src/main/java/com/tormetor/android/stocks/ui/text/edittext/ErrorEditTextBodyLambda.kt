/*
 * Holds every argument of one ErrorEditText call, so invoking it draws the field again with
 * exactly those values. The callbacks, validator and styling are kept as the references that were
 * given. The nullable validator, errorMessage and testTag are forwarded as null when they were
 * null.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.tormetor.android.stocks.ui.text.TextValidator
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda of [ErrorEditText].
 */
internal class ErrorEditTextBodyLambda(
    val modifier: Modifier,
    val textModifier: Modifier,
    val value: String,
    val valid: Boolean,
    val hint: String,
    val validator: TextValidator?,
    val errorMessage: String?,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val textStyle: TextStyle,
    val onValueChange: (String) -> Unit,
    val onValidChange: (Boolean) -> Unit,
    val singleLine: Boolean,
    val readOnly: Boolean,
    val testTag: String?
) : Lambda(2), Function2<Composer?, Int?, Unit> {
    /**
     * Each field goes to the ErrorEditText parameter of the same name, so changing the order of
     * that function's parameters does not break this call. The Composer and Int arguments are
     * ignored.
     */
    override fun invoke(p1: Composer?, p2: Int?) {
        ErrorEditText(
            modifier = modifier,
            textModifier = textModifier,
            value = value,
            valid = valid,
            hint = hint,
            validator = validator,
            errorMessage = errorMessage,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            textStyle = textStyle,
            onValueChange = onValueChange,
            onValidChange = onValidChange,
            singleLine = singleLine,
            readOnly = readOnly,
            testTag = testTag
        )
    }
}
