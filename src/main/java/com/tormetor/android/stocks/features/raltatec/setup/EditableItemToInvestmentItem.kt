/*
 * Unwraps an editable investment item into the plain InvestmentItem it holds, usable as a mapping
 * function.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem

internal object EditableItemToInvestmentItem : (SavingsPlanSetupViewModel.EditableInvestmentItem) -> InvestmentItem {
    override fun invoke(item: SavingsPlanSetupViewModel.EditableInvestmentItem) = item.item
}
