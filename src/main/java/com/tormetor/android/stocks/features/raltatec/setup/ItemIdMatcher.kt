/*
 * Predicate that is true when an editable investment item's ISIN equals the id given at
 * construction.
 */
package com.tormetor.android.stocks.features.raltatec.setup

internal class ItemIdMatcher(private val id: String) : (SavingsPlanSetupViewModel.EditableInvestmentItem) -> Boolean {
    override fun invoke(item: SavingsPlanSetupViewModel.EditableInvestmentItem) = item.item.isin == id
}
