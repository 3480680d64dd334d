/*
 * Builds a list adapter for suggested deposit amounts. At construction it registers one
 * SuggestedAmountAdapterDelegate, passing the formatter, selection callback and context straight
 * through.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct

import android.content.Context
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import app.news.list.ImageUiModel
import app.money.format.LocalizedFormatter

class SuggestedAmountAdapter(
    numberFormatter: LocalizedFormatter?,
    val onAmountSelected: ((BigMoney) -> Unit)?,
    context: Context,
) : ImageUiModel() {
    init {
        delegatesManager.addDelegate(
            SuggestedAmountAdapterDelegate(
                numberFormatter,
                onAmountSelected,
                context
            )
        )
    }
}
