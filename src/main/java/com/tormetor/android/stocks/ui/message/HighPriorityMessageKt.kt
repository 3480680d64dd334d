/*
 * Draws a red, rounded, clickable banner that puts a line of text between optional leading and
 * trailing slots in one horizontal row. The whole surface responds to onClick. Because white is
 * provided as the content color, slot content such as icons is drawn in white by default. The text
 * takes the width left over, so each slot keeps its natural size.
 */
package com.tormetor.android.stocks.ui.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.Red
import com.tormetor.android.stocks.ui.theme.RedBorder
import com.tormetor.android.stocks.ui.theme.Spacing
import androidx.compose.material.LocalContentColor
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke

/**
 * The Surface overload that takes onClick needs the experimental Material opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HighPriorityMessage(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    start: @Composable (RowScope.() -> Unit)? = null,
    end: @Composable (RowScope.() -> Unit)? = null
) = androidx.compose.material.Surface(
    onClick = onClick,
    modifier = modifier,
    shape = RoundedCornerShape(Spacing.mediumSpacing),
    color = Red,
    border = BorderStroke(1.dp, RedBorder),
) {
    // Composables in the slots that read LocalContentColor, such as Icon, get white without the
    // caller passing a tint.
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        Row(
            Modifier.padding(
                horizontal = Dimens.spacingLarge,
                vertical = Dimens.spacingMedium
            ),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passing this lets the slot use RowScope modifiers such as align. A null slot adds no
            // child, so the spacedBy gap appears only between children that are present.
            start?.invoke(this)
            // The 1f weight makes the text fill the width that remains after the slots are
            // measured, which keeps end against the right edge.
            Text(text, Modifier.weight(1f), color = Color.White, style = TextStyle(fontSize = 14.sp))
            end?.invoke(this)
        }
    }
}
