/*
 * Lays out the inside of a bordered button as one row: the caller's start slot, then the padded
 * bold label, then the end slot, all centered.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.CommonHelpers
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class PrimaryButtonBorderedContent(
    private val start: @Composable RowScope.() -> Unit,
    private val text: String,
    private val end: @Composable RowScope.() -> Unit,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Arrangement.Center keeps the three parts grouped in the middle when the surface is wider
        // than they are, and vertical alignment comes from a shared helper constant.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = CommonHelpers.CENTER_VERTICAL_BIAS
        ) {
            start()
            // The padding sits on the text itself, so it still spaces the label from the edges
            // when the start and end slots draw nothing.
            Text(
                text = text,
                modifier = Modifier.padding(
                    horizontal = Dimens.spacingMedium,
                    vertical = Dimens.spacingSmall
                ),
                color = MaterialTheme.colors.g(),
                style = boldTextStyle(14, 0, 0L, 6)
            )
            end()
        }
    }
}
