package com.tormetor.android.stocks.onboarding.ui.email.confirmation;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

// Cached composable lambda instances of the email confirmation screen
public abstract class EmailConfirmationLambdas {
    /**
     * Both fields are static final, created once at class load and shared by every caller.
     */
    public static final androidx.compose.runtime.internal.a secondLambda = g8_2.d(-1312358962, ComposableSingletons$EmailConfirmationKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a firstLambda = g8_2.d(585574926, ComposableSingletons$EmailConfirmationKt$lambda_1$1.INSTANCE, false);
}
