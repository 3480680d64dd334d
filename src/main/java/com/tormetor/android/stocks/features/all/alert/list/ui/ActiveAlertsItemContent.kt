/*
 * Renders one row of the active alerts section. The lazy list calls it with an index, and it looks
 * up the alert in the captured list. It then wraps AlertItemContent in DismissibleAlert, handing
 * over the shared error flow, the delete callback and a placement-animation modifier.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.flow.Flow

class ActiveAlertsItemContent(
    private val items: List<Alert>,
    private val errorFlow: Flow<Boolean>,
    private val onAlertDelete: (Alert) -> Unit,
    private val formatter: LocalizedFormatter,
    private val onAlertClick: (Alert) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        i: Int
    ) {
        // The index runs from 0 up to the count given to items, so this list must be the same one
        // whose size was passed as that count, or this lookup throws.
        val alert = items[index]
        // Placement animation in a lazy list depends on item keys, which AlertsColumnBody supplies
        // for this section.
        val alertItemMeasurePolicy = with(lazyItemScope) { Modifier.animateItemPlacement() }

        // remember keyed on onAlertDelete keeps one wrapper lambda across recompositions and
        // builds a new one only when a different callback instance arrives.
        DismissibleAlert(
            alert,
            errorFlow,
            remember(onAlertDelete) { { deleted: Alert -> onAlertDelete(deleted) } },
            alertItemMeasurePolicy
        ) {
            AlertItemContent(alert, formatter, onAlertClick)
        }
    }
}
