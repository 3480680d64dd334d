/*
 * Groups a list of assets, a boxed name and an optional savings plan amount.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.domain.BoxedString

import java.math.BigDecimal

data class CreatePlanFromListEvent(
    val savingsPlanAmount: BigDecimal?,
    val assets: List<Any>,
    val name: BoxedString,
)
