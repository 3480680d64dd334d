/*
 * Holds one composable lambda for the reminder summary, created once at class load with a fixed
 * key and marked untracked.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder.summary;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProofOfIdReminderSummaryConfig {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(
            550609119,
            false,
            ComposableSingletons$ProofOfIdReminderSummaryKt$lambda_1$1.INSTANCE);
}
