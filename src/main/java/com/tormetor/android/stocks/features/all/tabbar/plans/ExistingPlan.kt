/*
 * List item for a saved plan: its id plus display title and subtitle.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.common.domain.BoxedString

internal data class ExistingPlan(
    override val id: String,
    val title: BoxedString,
    val subtitle: BoxedString
) : PlanTabItem
