/*
 * Narrows each stored proof-of-ID reminder record to a single boolean flag, picked by the reminder
 * option fixed at construction, and forwards that flag to a wrapped collector.
 */
package com.tormetor.android.stocks.onboarding.datastore

import com.tormetor.android.stocks.onboarding.datastore.models.ProofOfIdReminder
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption
import kotlinx.coroutines.flow.FlowCollector

internal class ProofOfIdReminderCollector(
    private val upstream: FlowCollector<Boolean>,
    private val option: ProofOfIdReminderOption
) : FlowCollector<ProofOfIdReminder> {

    /**
     * Suspends until the wrapped collector has taken the flag, so the caller waits on downstream
     * handling.
     */
    override suspend fun emit(value: ProofOfIdReminder) {
        when (option) {
            ProofOfIdReminderOption.ONE_MINUTE -> upstream.emit(value.oneMinute)
            ProofOfIdReminderOption.TWO_HOURS -> upstream.emit(value.twoHours)
            ProofOfIdReminderOption.TONIGHT -> upstream.emit(value.tonight)
            ProofOfIdReminderOption.TOMORROW -> upstream.emit(value.tomorrow)
        }
    }
}
