/*
 * Empty interface; the receiver base casts its generated component to this type, then to
 * AppComponentImpl.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder;

public interface ProofOfIdReminderComponent {
}
