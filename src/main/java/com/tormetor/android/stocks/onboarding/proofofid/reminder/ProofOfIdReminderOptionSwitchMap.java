/*
 * Maps each ProofOfIdReminderOption ordinal to a switch case number: ONE_MINUTE to 1, TWO_HOURS to
 * 2, TONIGHT to 3 and TOMORROW to 4.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder;

public abstract class ProofOfIdReminderOptionSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$onboarding$proofofid$reminder$ProofOfIdReminderOption;

    static {
        // The array is sized to the enum at runtime, so any constant not listed here keeps slot
        // value 0.
        int[] iArr = new int[ProofOfIdReminderOption.values().length];
        // Each write is guarded on its own, so a constant absent at runtime only skips its own
        // slot.
        try {
            iArr[ProofOfIdReminderOption.ONE_MINUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ProofOfIdReminderOption.TWO_HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[ProofOfIdReminderOption.TONIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[ProofOfIdReminderOption.TOMORROW.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$com$tormetor$android$stocks$onboarding$proofofid$reminder$ProofOfIdReminderOption = iArr;
    }
}
