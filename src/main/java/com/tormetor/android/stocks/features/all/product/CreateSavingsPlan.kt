/*
 * Event carrying an optional amount, asset percentages and a boxed name; the effect handler
 * unboxes the name and opens the savings plan screen.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.raltatec.create.AssetWithPercentage
import java.math.BigDecimal

data class CreateSavingsPlan(
    val savingsPlanAmount: BigDecimal? = null,
    val assets: List<AssetWithPercentage>,
    val name: BoxedString,
) : ProductProfileEvent()
