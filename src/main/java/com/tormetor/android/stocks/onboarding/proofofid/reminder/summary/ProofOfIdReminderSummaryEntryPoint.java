package com.tormetor.android.stocks.onboarding.proofofid.reminder.summary;

/**
 * Empty; variant 0 casts the generatedComponent() result to this type.
 */
public interface ProofOfIdReminderSummaryEntryPoint {
}
