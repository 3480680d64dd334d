/*
 * Reports the chosen day before it closes the menu, and every click runs both calls in that order.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

internal class ExecutionDayDropdownItemClick(
    private val onChooseDay: (Int) -> Unit,
    private val day: Int,
    private val dismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onChooseDay(day)
        dismiss()
    }
}
