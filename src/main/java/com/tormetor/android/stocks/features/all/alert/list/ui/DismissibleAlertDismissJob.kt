/*
 * Collects a flow built by b_2 from the error flow and this alert, handing each value to a
 * collector built by m_2 from the dismiss state.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.animation.m_2
import androidx.compose.material.DismissState
import androidx.slidingpanelayout.widget.b_2
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import kotlinx.coroutines.flow.Flow

internal class DismissibleAlertDismissJob(
    private val errorFlow: Flow<Alert>, private val item: Alert, private val dismissState: DismissState,
) {
    /**
     * Suspends until that flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        b_2(4, errorFlow, item).collect(m_2(dismissState, 8))
    }
}
