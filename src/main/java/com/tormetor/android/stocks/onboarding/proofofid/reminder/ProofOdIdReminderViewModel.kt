/*
 * Backs the reminder picker by exposing the reminder options it offers and a stream of chosen
 * options. The optionSelected extension fills that stream.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption.ONE_MINUTE
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption.TONIGHT
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.joda.time.DateTime
import org.joda.time.MutableDateTime
import repository.ProofOfIdReminderRepository

class ProofOdIdReminderViewModel(
    val reminderRepository: ProofOfIdReminderRepository,
    val analyticsManager: AnalyticsManager,
    val jobIdlingResource: JobIdlingResource
) : ViewModel() {

    /**
     * SharedFlow with default settings and no replay: emit waits for the collectors present at
     * that moment and drops the value when nothing is collecting.
     */
    val mutableEvents = MutableSharedFlow<ProofOfIdReminderOption>()
    val events = mutableEvents.asSharedFlow()

    // Hides the one-minute option on live builds and tonight's option once it is past 17:00
    val options: List<ProofOfIdReminderOption> =
        ProofOfIdReminderOption.values().filterNot { option ->
            "live".equals("live", ignoreCase = true) && option == ONE_MINUTE ||
                option == TONIGHT && DateTime.now().isAfter(MutableDateTime().apply {
                    // Copies today's date onto a fresh MutableDateTime so that only the clock time
                    // is changed next.
                    setDate(DateTime.now())
                    // The cutoff is 17:00:00.000 in the default zone and is checked once, when the
                    // view model is built. Built at 17:30, the list drops TONIGHT; built at 16:59,
                    // it keeps it.
                    setTime(17, 0, 0, 0)
                })
        }
}
