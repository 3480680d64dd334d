/*
 * Holds two composable lambda singletons for the proof-of-ID reminder UI, each built once when the
 * class loads and then shared by every caller.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProofOfIdReminderConfig {

    /**
     * The integer is the lambda's fixed key, and false marks it untracked.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(
            361210427,
            false,
            ComposableSingletons$ProofOfIdReminderConfigKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(
            1232594533,
            false,
            ComposableSingletons$ProofOfIdReminderConfigKt$lambda_2$1.INSTANCE);
}
