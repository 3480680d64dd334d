/*
 * Builds the lazy list content. It adds one header item from state, then one row per element of
 * state.plans. Rows are keyed by each element's id, have no content type, and are drawn by
 * PlansItemContent.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import kotlin.jvm.internal.Lambda
import identity.Identifiable

// Builds the plans list: a header followed by one row per plan.
internal class PlansLazyColumnContent(
    private val state: PlansList,
    private val onAddNewPlanClick: () -> Unit,
    private val dirty: Int,
    private val onPlanClick: (PlanTabItem) -> Unit
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // The header is added before the rows, so it takes index 0 ahead of every plan.
        LazyColumn.item(content = g8_2.d(-342037185, PlansHeaderItem(state), true))
        @Suppress("UNCHECKED_CAST")
        val items: List<Identifiable> = state.plans as List<Identifiable>
        val size: Int = items.size
        val tmp6 = PlansKeySelector
        // Lazy list keys must be unique, so two plans with the same id cannot appear in the list
        // together.
        LazyColumn.items(
            size,
            PlansKeyFunction(tmp6, items),
            PlansContentTypeFunction(PlansContentTypeNone, items),
            g8_2.d(-632812321, PlansItemContent(items, state, onAddNewPlanClick, dirty, onPlanClick), true)
        )
    }
}
