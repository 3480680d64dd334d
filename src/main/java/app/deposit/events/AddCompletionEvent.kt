/*
 * Event carrying the details of a completed deposit reminder, as a DepositEvent.
 */
package app.deposit.events

import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success.ReminderCompletedDetails

data class AddCompletionEvent(
    val reminderCompletedDetails: ReminderCompletedDetails
) : DepositEvent()
