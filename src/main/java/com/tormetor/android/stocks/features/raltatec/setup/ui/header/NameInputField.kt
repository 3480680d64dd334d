/*
 * Renders the plan name as a single-line text field sized to its content, and it reports edits,
 * focus changes and the keyboard's done action to its callbacks. Focus is driven from outside:
 * while focused is false, an effect clears whatever focus is still held. The field's own focus
 * events flow back through onFocus.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class NameInputField(
    val focused: Boolean,
    val onSubmit: () -> Unit,
    val onFocus: (Boolean) -> Unit,
    val name: String,
    val onChange: (String) -> Unit,
)

@Composable
internal operator fun NameInputField.invoke(scope: ColumnScope) {
    val focusManager = LocalFocusManager.current

    // Clears any focus still held while the name is not focused.
    if (!focused) {
        // Because it is keyed on Unit, the effect runs once each time this branch enters
        // composition. That happens on the first draw while unfocused and again whenever focused
        // turns from true to false.
        LaunchedEffect(Unit) { NameInputFocusClear(focusManager)() }
    }

    /**
     * The text colour comes from getContentColor, while the cursor on the next lines is painted in
     * onSurface.
     */
    val textStyle = boldTextStyle(16).copy(color = MaterialTheme.colors.getContentColor())
    val currentContentColor = MaterialTheme.colors.onSurface
    val cursorBrush = SolidColor(currentContentColor)

    val submitAction = remember(onSubmit) { NameInputSubmitAction(onSubmit) }
    val keyboardAction = KeyboardActions(submitAction)

    /**
     * IntrinsicSize.Min makes the field as wide as its text, and the 24dp floor keeps an empty
     * name wide enough to tap.
     */
    BasicTextField(
        value = name,
        onValueChange = onChange,
        modifier = Modifier.onFocusChanged { onFocus(it.isFocused) }
            .width(IntrinsicSize.Min)
            .widthIn(min = 24.dp),
        textStyle = textStyle,
        cursorBrush = cursorBrush,
        singleLine = true,
        keyboardActions = keyboardAction,
    )
}
