package com.tormetor.android.stocks.onboarding.proofofid.reminder;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both fields are built once, when the class loads, and shared by every use.
 */
public abstract class ProofOfIdReminderConfig {

    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(
            361210427,
            ComposableSingletons$ProofOfIdReminderConfigKt$lambda_1$1.INSTANCE,
            false);
    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(
            1232594533,
            ComposableSingletons$ProofOfIdReminderConfigKt$lambda_2$1.INSTANCE,
            false);
}
