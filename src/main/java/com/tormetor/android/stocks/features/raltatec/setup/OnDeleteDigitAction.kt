/*
 * Removes the last character of the focused amount, which is the plan total when focus is "total"
 * and otherwise the item whose id equals the focused value; an empty input stays empty.
 */
package com.tormetor.android.stocks.features.raltatec.setup


internal class OnDeleteDigitAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        val focusedField = viewModel.focusedField
        if (focusedField.value == "total") {
            viewModel.updateTotal(viewModel.totalInput.value.dropLast(1))
        } else {
            val item = viewModel.investmentItems.value.first { it.item.id == focusedField.value }
            viewModel.updateItemAmount(item.amountInput.dropLast(1), item)
        }
    }
}
