/*
 * Builds the options dropdown body for the top bar. It always shows an edit item and adds a delete
 * item only when showDelete is true. Each click runs its callback and then sets expanded to false.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

fun topBarOptionsMenuContent(
    onEditClick: () -> Unit,
    expanded: MutableState<Boolean>,
    showDelete: Boolean,
    onDeleteClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        onClick = remember(onEditClick, expanded) {
            {
                // The click lambda is remembered with the callback and expanded as keys, so it is
                // rebuilt only when either of them changes.
                onEditClick()
                expanded.value = false
            }
        },
        content = topBarOptionsEdit
    )
    if (showDelete) {
        // Uses the same callback-then-collapse order as the edit item.
        DropdownMenuItem(
            onClick = remember(onDeleteClick, expanded) {
                {
                    onDeleteClick()
                    expanded.value = false
                }
            },
            content = topBarOptionsDelete
        )
    }
}
