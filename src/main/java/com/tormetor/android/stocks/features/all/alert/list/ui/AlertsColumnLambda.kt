/*
 * Holds the alerts list inputs and, when invoked in the shape of a composable content lambda
 * taking a Composer and change flags, passes all of them on to AlertsColumn.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.Flow

internal class AlertsColumnLambda(
    private val errorFlow: Flow<Boolean>,
    private val listState: LazyListState,
    private val showCryptoDisclaimer: Boolean,
    private val activeAlerts: List<Alert>,
    private val triggeredAlerts: List<Alert>,
    private val onAlertClick: (Alert) -> Unit,
    private val onAlertDelete: (Alert) -> Unit,
    private val formatter: LocalizedFormatter,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are positional and follow the constructor order, so any reordering on either
        // side must be matched on the other.
        AlertsColumn(
            errorFlow,
            listState,
            showCryptoDisclaimer,
            activeAlerts,
            triggeredAlerts,
            onAlertClick,
            onAlertDelete,
            formatter
        )
    }
}
