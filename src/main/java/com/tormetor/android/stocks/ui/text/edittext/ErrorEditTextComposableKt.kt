package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.ui.text.TextValidator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.getOnPrimaryColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * [String]-only edit text field with a validation message and an indicator line below it.
 *
 * @param modifier Modifier for the Column element containing the TextField and the Error label
 * @param textFieldModifier Modifier for the TextField element itself
 * @param value The text to display in the text-field.
 * @param isValid Whether the current input is valid; the message below the field is only visible when it is not
 * @param placeholder a text to be displayed in the field if the value string is empty
 * @param validator an optional validator whose message is shown below the text field
 * @param errorMessage an optional message that is shown below the text field when no validator is given
 * @param keyboardOptions The keyboard configuration of the text field.
 * @param keyboardActions The keyboard actions of the text field.
 * @param textStyle the [TextStyle] to be applied to the input text
 * @param onValueChange callback when the value of this text field is changed
 * @param onValidate callback with the new value when the value changes and a validator is given
 * @param singleLine whether this text field should be single line or multi-line
 * @param readOnly does this field should be set to read-only mode
 * @param tag UI Test composable tag (to allow text field state to be retrieved and assertions applied)
 * */

@Composable
fun ErrorEditText(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    value: String,
    isValid: Boolean,
    placeholder: String = "",
    validator: TextValidator? = null,
    errorMessage: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textStyle: TextStyle = regularTextStyle(18, 0, 0L, 6),
    onValueChange: (String) -> Unit = {},
    onValidate: (String) -> Unit = {},
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    tag: String = "error_edit_text"
) {
    // Remembered so the focus flag survives recomposition. It starts false, so the indicator uses
    // the unfocused colour until the first focus event.
    val isFocused = remember { mutableStateOf(false) }
    // The validator's message takes precedence over errorMessage. When both are null the label
    // shows nothing.
    val validatorMessage = validator?.message ?: errorMessage ?: ""

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
    ) {
        // Every edit goes to onValueChange first. onValidate follows only when a validator is
        // given, so without one the caller must work out isValid some other way.
        BasicTextField(
            modifier = textFieldModifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Focus is tracked only to choose the indicator colour below the field.
                    isFocused.value = it.isFocused
                }
                .background(MaterialTheme.colors.background, RectangleShape)
                .testTag(tag),
            value = value,
            readOnly = readOnly,
            onValueChange = { newValue ->
                onValueChange(newValue)
                if (validator != null) onValidate(newValue)
            },
            singleLine = singleLine,
            textStyle = textStyle.copy(
                color = MaterialTheme.colors.getContentColor(),
                textAlign = TextAlign.Center
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            cursorBrush = SolidColor(MaterialTheme.colors.primary),
            decorationBox = { innerTextField ->
                PlaceholderTextFieldLayout(
                    value = value,
                    textField = innerTextField,
                    placeholder = { Text(text = placeholder) }
                )
            }
        )

        // Validity comes from the caller's isValid, never from the validator here. The validator
        // only supplies the message text.
        ErrorMessageAndIndicator(
            isValid = isValid, isFocused = isFocused.value, errorMessage = validatorMessage
        )
    }
}

@Composable
fun ErrorMessageAndIndicator(
    modifier: Modifier = Modifier, isValid: Boolean, isFocused: Boolean, errorMessage: String
) {
    Column(modifier = modifier.fillMaxWidth()) {
        EditTextIndicator(
            isValid = isValid, isFocused = isFocused
        )

        // The message keeps its space but is hidden while the input is valid
        Text(
            text = errorMessage, modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.errorMessageTopSpacing)
                .padding(horizontal = Dimens.spacingSmall)
                .alpha(if (isValid) 0f else 1f),
            style = regularTextStyle(14, 0, 0L, 6).copy(color = MaterialTheme.colors.error), textAlign = TextAlign.Center
        )
    }
}

@Composable
fun EditTextIndicator(
    isValid: Boolean, isFocused: Boolean
) {
    // Invalid input always uses the same colour whatever the focus. Focus only changes the line
    // colour of a valid field.
    val color = if (isValid) {
        if (isFocused) {
            MaterialTheme.colors.getContentColor()
        } else {
            MaterialTheme.colors.getOnPrimaryColor()
        }
    } else {
        MaterialTheme.colors.error
    }

    Divider(
        color = color, modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun PlaceholderTextFieldLayout(
    value: String,
    textField: @Composable () -> Unit,
    contentAlignment: Alignment = Alignment.Center,
    placeholder: @Composable () -> Unit
) {
    // Content is centred by default, matching the centred input text set in ErrorEditText.
    Box(Modifier.padding(Dimens.textFieldContentPadding), contentAlignment = contentAlignment) {
        // The placeholder is composed before the field in the same Box, so the field draws on top
        // of it. It appears only while the value passed in is empty, and it shares the field's
        // padding and alignment.
        if (value.isEmpty()) placeholder()
        textField()
    }
}

/* Composable preview functions */
@Composable
fun ErrorEditTextPreview(
    value: String = "", isValid: Boolean = true
) {
    BuxTheme {
        ErrorEditText(
            value = value,
            isValid = isValid
        )
    }
}
