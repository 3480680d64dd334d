/*
 * Builds a clickable tag card that keeps its own saved checked state, toggles it on click and
 * changes look while pressed. TagWidget seeds that state from checked and passes it to colors for
 * the background. It hands that state and the press state to TagWidgetContent, which picks the
 * text color and shows the icon.
 */
package com.tormetor.android.stocks.ui.chip

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.Fonts
import com.tormetor.android.stocks.ui.util.extensions.halfAlphaIf

@SuppressLint("UnrememberedMutableInteractionSource")
@OptIn(ExperimentalBUXComponent::class, ExperimentalMaterialApi::class)
@Composable
fun TagWidget(
    text: String,
    checkable: Boolean = true,
    modifier: Modifier = Modifier,
    colors: TagColors = buxTagColors(),
    textStyle: TextStyle = Fonts.BodyText.Regular2,
    checked: Boolean = false,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit = {}
) {
    // Fails fast with IllegalStateException when textStyle carries a color, since the text color
    // comes only from colors.
    check(textStyle.color == Color.Unspecified) {
        "Tag Widget assumes you don't want to specify it in the text style, instead use corresponding parameters"
    }
    // The saved state survives recomposition and restore; later changes to the checked argument
    // don't reset it.
    val isChecked = rememberSaveable { mutableStateOf(checked) }

    // Toggles the checked state when checkable, then forwards the click
    fun onTagClick() {
        // A tag that isn't checkable leaves its state alone but still calls onClick.
        if (checkable) isChecked.value = !isChecked.value
        onClick.invoke()
    }

    // The pressed state read below and the modifier attached to the card come from the same call,
    // so they stay in step.
    val (isPressed, pressActionModifier) = getTagPressAnimation()

    val containerColor =
        colors.containerColor(
            enabled = true,
            checkedState = isChecked
        ).value

    Card(
        modifier = modifier
            .height(Dimens.tagHeight)
            .then(pressActionModifier),
        shape = TagWidgetDefaults.TagShape,
        backgroundColor = containerColor.halfAlphaIf(isPressed.value),
        enabled = true,
        onClick = ::onTagClick
    ) {
        TagWidgetContent(
            text = text,
            colors = colors,
            textStyle = textStyle,
            checked = checked,
            icon = icon,
            isChecked = isChecked,
            isPressed = isPressed
        )
    }
}
