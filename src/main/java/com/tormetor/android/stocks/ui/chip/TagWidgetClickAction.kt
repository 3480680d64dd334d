/*
 * Lays out a tag's label and optional icon in a padded, vertically centred row. Colors, text style
 * and both state holders come from the caller, and the label color is read from them on each
 * recomposition.
 */
package com.tormetor.android.stocks.ui.chip

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.util.extensions.halfAlphaIf

@Composable
internal fun TagWidgetContent(
    text: String,
    colors: TagColors,
    textStyle: TextStyle,
    checked: Boolean,
    icon: (@Composable () -> Unit)?,
    isChecked: State<Boolean>,
    isPressed: State<Boolean>
) {
    // textColor reads fields that only DefaultTagColors has, so colors must be that type or this
    // cast throws.
    val tagColors = colors as DefaultTagColors
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.padding(vertical = Dimens.tagVerticalPadding, horizontal = Dimens.tagHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Text color follows the checked state and is dimmed while pressed
        Text(
            text = text,
            color = textColor(tagColors, isChecked).halfAlphaIf(isPressed.value),
            style = textStyle
        )
        // The icon shows only when the caller passes checked as true and supplies an icon; a null
        // icon draws nothing.
        if (checked && icon != null) {
            icon()
        }
    }
}
