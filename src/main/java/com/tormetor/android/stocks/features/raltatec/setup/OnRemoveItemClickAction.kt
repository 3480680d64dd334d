/*
 * Removes the item whose id matches the argument, sums the remaining amounts into a new EUR total,
 * and stores the editable items and formatted total in the saved state. Focus is then cleared and
 * an AutoInvestItemRemoved event is recorded.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import app.analytics.events.AutoInvestItemRemoved
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal

internal class OnRemoveItemClickAction(private val receiver: SavingsPlanSetupViewModel) :
    Function1<String, Unit> {

    override fun invoke(p0: String) {
        val viewModel = receiver as SavingsPlanSetupViewModel
        val items = viewModel.investmentItems.value.asSequence()
            .filter { it.item.id != p0 }
            .map { it.item }
            .toList()
        // The plan total is the sum of the remaining items
        var sum = BigDecimal.ZERO
        for (item in items) {
            sum += item.amountToInvest.amount
        }
        // Remaining amounts of 50 and 25.50 give a total of 75.50, and with no items left the
        // total is zero.
        val total = BigMoney("EUR", 2, sum)
        val editableItems = viewModel.toEditableItems(items, total)
        val savedStateHandle = viewModel.savedStateHandle
        savedStateHandle["plan_items"] = editableItems
        savedStateHandle["total"] = viewModel.formatTotal(total)
        viewModel.focusedField.value = null
        viewModel.eventTracker.setScreenListener(AutoInvestItemRemoved())
    }
}
