/*
 * Renders one row of the triggered alerts section. It looks up the alert by lazy list index and,
 * when trigger info is present, wraps TriggeredAlertItemContent in DismissibleAlert with the
 * shared error flow, delete callback and a placement-animation modifier.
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

class TriggeredAlertsItemContent(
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
        // The index is bounded by the count given to items, so this must be the same list whose
        // size was passed.
        val alert = items[index]
        // Alerts without trigger info are not shown in the triggered section
        alert.triggerInfo?.let {
            // When triggerInfo is null this slot emits nothing, yet its index still counts toward
            // the section's count.
            val alertItemMeasurePolicy = with(lazyItemScope) { Modifier.animateItemPlacement() }
            DismissibleAlert(
                alert,
                errorFlow,
                remember(onAlertDelete) { { deleted: Alert -> onAlertDelete(deleted) } },
                alertItemMeasurePolicy
            ) {
                // The value passed here is the non-null trigger info captured by let.
                TriggeredAlertItemContent(alert, formatter, it, onAlertClick)
            }
        }
    }
}
