/*
 * Updates the setup state when a day is picked from the list, enabling confirm when the day
 * changes and the amount has no error.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup

import android.view.View
import android.widget.AdapterView
import app.deposit.events.Loaded

/**
 * Listens to when an item in the day list has been clicked.
 */
class ReminderSetupItemClickListener(
    private val activity: ReminderSetupActivity
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val viewModel = activity.viewModel
        val state = viewModel.mutableState
        (state.value as? Loaded)?.let {
            // The clicked position indexes daysOfMonth directly, so the list must show those days
            // in the same order.
            val day = viewModel.daysOfMonth[position]
            val isPreviouslySelected = day == it.day
            val loadedState = it.copy(
                isConfirmEnabled = (it.isConfirmEnabled || !isPreviouslySelected) &&
                    it.invalidAmount == null,
                day = day
            )
            state.value = loadedState
        }
    }
}
