/*
 * Binds one draft item to onClick, so a click that takes no argument still reports that draft.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import kotlin.jvm.internal.Lambda

internal class DraftItemOnClick(
    private val onClick: (DraftPlanItem) -> Unit,
    private val draftItem: DraftPlanItem
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onClick.invoke(this.draftItem)
    }
}
