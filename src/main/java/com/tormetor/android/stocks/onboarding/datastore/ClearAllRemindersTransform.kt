/*
 * Returns a ProofOfIdReminder with all its fields cleared, built from the given message's builder.
 */
package com.tormetor.android.stocks.onboarding.datastore

import com.tormetor.android.stocks.onboarding.datastore.models.ProofOfIdReminder

internal fun clearAllRemindersTransform(proofOfIdReminder: ProofOfIdReminder): ProofOfIdReminder {
    return proofOfIdReminder.toBuilder().clear().build()
}
