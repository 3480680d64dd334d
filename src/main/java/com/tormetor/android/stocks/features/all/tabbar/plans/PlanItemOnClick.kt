/*
 * Binds one plan item to onClick, so a click without arguments still reports which plan was
 * clicked.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import kotlin.jvm.internal.Lambda

internal class PlanItemOnClick(
    private val onClick: (PlanTabItem) -> Unit,
    private val plan: PlanTabItem
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onClick.invoke(this.plan)
    }
}
