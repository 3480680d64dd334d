/*
 * Stores the arguments for one swipe-to-dismiss alert row and, when invoked, draws
 * DismissibleAlert with them. They are passed by position, so if DismissibleAlert's parameter
 * order changes, this call must be reordered to match.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.material.DismissDirection
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import kotlinx.coroutines.flow.Flow

internal class DismissibleAlertWrapperLambda(
    private val item: Alert,
    private val errorFlow: Flow<Alert>,
    private val onDismiss: (Alert) -> Unit,
    private val modifier: Modifier,
    private val directions: Set<DismissDirection>,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() =
        DismissibleAlert(item, errorFlow, onDismiss, modifier, directions, content)
}
