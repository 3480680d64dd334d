/*
 * Wraps a check on an investment item's amount to invest as a function object, with the check
 * itself done by r_2.q.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.camera.core.impl.utils.r_2
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem

internal object SavingsPlanSearchViewModelOnSelectClickNewItemCounts : Function1<InvestmentItem, Boolean> {
    override fun invoke(investmentItem: InvestmentItem): Boolean {
        return r_2.q(investmentItem.amountToInvest)
    }
}
