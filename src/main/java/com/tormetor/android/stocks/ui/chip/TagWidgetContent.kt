/*
 * Returns the checked text color while the state holds true, otherwise the plain text color.
 */
package com.tormetor.android.stocks.ui.chip

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

internal fun textColor(
    tag: DefaultTagColors,
    state: State<Boolean>
): Color {
    return if (state.value) tag.checkedTextColor else tag.textColor
}
