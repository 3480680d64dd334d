/*
 * Appends a typed key to the focused amount, either the total or the matching item, using the
 * decimal separator of the current number format. Both branches apply the same limits: at most two
 * decimal places, checked by exceedsDecimalPlaces, and no further growth once the input is ten
 * characters long.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import amountinput.appendDigit
import amountinput.exceedsDecimalPlaces

internal class OnDigitInputAction(private val receiver: SavingsPlanSetupViewModel) :
    Function1<String, Unit> {

    override fun invoke(p0: String) {
        val viewModel = receiver as SavingsPlanSetupViewModel
        val focusedField = viewModel.focusedField
        if (focusedField.value == "total") {
            val decimalSeparator = viewModel.numberFormatProvider.formatStateView.value.decimalSeparator
            // An input of ten or more characters, such as "1234567,89", blocks the key, and the
            // length is checked before appending.
            val isTooLong = viewModel.totalInput.value.length >= 10
            // The digit is ignored once the amount is too long or has enough decimals
            if (!exceedsDecimalPlaces(viewModel.totalInput.value, decimalSeparator, p0, 2) && !isTooLong) {
                viewModel.updateTotal(appendDigit(viewModel.totalInput.value, decimalSeparator, p0))
            }
        } else {
            val item = viewModel.investmentItems.value.first { it.item.id == focusedField.value }
            val decimalSeparator = viewModel.numberFormatProvider.formatStateView.value.decimalSeparator
            val amount = item.amountInput
            val isTooLong = amount.length >= 10
            if (!exceedsDecimalPlaces(amount, decimalSeparator, p0, 2) && !isTooLong) {
                viewModel.updateItemAmount(appendDigit(amount, decimalSeparator, p0), item)
            }
        }
    }
}
