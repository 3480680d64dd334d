package com.tormetor.android.stocks.onboarding.proofofid.reminder.summary;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class ProofOfIdReminderSummaryConfig {

    /**
     * Built once when the class loads and shared by every use.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(
            550609119,
            ComposableSingletons$ProofOfIdReminderSummaryKt$lambda_1$1.INSTANCE,
            false);
}
