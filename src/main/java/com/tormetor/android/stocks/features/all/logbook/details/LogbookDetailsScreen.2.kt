package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffold
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import com.google.android.gms.internal.mlkit_common.q_2

/**
 * The expanded header stacks the optional texts at the bottom of a 200dp column. The list draws
 * one Details row for each entry in state.items.
 */
@Composable
fun LogbookDetailsScreen(
    state: LogbookDetailsState,
    onNavigateBack: () -> Unit,
    onAction: () -> Unit,
) {
    CollapsingHeaderScaffold(
        contentPadding = PaddingValues(Dimens.spacingLarge),
        collapsedTitle = { state.title },
        expanded = {
            Column(
                verticalArrangement = Arrangement.Bottom,
                modifier = Modifier.height(200.dp),
            ) {
                // A null header field is left out, but the 8dp spacer below is always drawn.
                state.title?.let {
                    Text(
                        text = it.string(),
                    )
                }
                Spacer(Modifier.height(8.dp))
                state.description?.let {
                    Text(
                        text = it.string(),
                    )
                }
                state.subDescription?.let {
                    Text(
                        text = it.string(),
                    )
                }
            }
        },
        collapsingHeaderScaffoldActions = {
            TextButton(
                modifier = Modifier.padding(end = 8.dp),
                onClick = onAction,
            ) {
                Text(
                    text = "Custom Statement",
                    style = MaterialTheme.typography.body2.copy(
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        },
        content = {
            items(state.items) {
                // Each row's text is fixed and ignores the item, so items only decides how many
                // rows appear. Tapping any row calls onNavigateBack.
                Details(
                    title = "title",
                    description = "description",
                    modifier = Modifier.clickable(onClick = onNavigateBack),
                )
            }
        },
    )
}

/**
 * A row with a text column and optional trailing content. Without content, the row shows only the
 * text column.
 */
@Composable
fun Details(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text column all width the trailing content leaves free, so that
        // content keeps its own size at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = title, style = q_2.q(16, 0, 0L, 6))
            Text(text = description, style = q_2.q(18, 0, 0L, 6))
        }

        content()
    }
}

/**
 * Centered text in the surface colour. The caller's modifier goes straight to Text.
 */
@Composable
fun Disclaimer(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        color = MaterialTheme.colors.getSurfaceColor(),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = q_2.q(14, 0, 0L, 6),
    )
}
