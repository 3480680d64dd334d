/*
 * Marks one reminder option as unset on a ProofOfIdReminder by passing false to the handler's
 * setReminderOption on the message's builder, then builds the result.
 */
package com.tormetor.android.stocks.onboarding.datastore

import com.tormetor.android.stocks.onboarding.datastore.models.ProofOfIdReminder
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption

internal fun unregisterOptionReminderTransform(
    proofOfIdReminderDatastoreHandlerImpl: ProofOfIdReminderDatastoreHandlerImpl,
    option: ProofOfIdReminderOption,
    proofOfIdReminder: ProofOfIdReminder
): ProofOfIdReminder {
    return proofOfIdReminder.toBuilder().apply {
        // Mirrors registerOptionReminderTransform and differs only in the false flag.
        ProofOfIdReminderDatastoreHandlerImpl.setReminderOption(
            proofOfIdReminderDatastoreHandlerImpl,
            this,
            option,
            false
        )
    }.build()
}
