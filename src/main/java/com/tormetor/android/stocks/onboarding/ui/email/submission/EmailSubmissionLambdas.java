package com.tormetor.android.stocks.onboarding.ui.email.submission;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

// Cached composable lambda instances of the email submission screen
public abstract class EmailSubmissionLambdas {
    /**
     * Static final, so it is built once at class load and reused.
     */
    public static final androidx.compose.runtime.internal.a screenLambda = g8_2.d(1170795013, ComposableSingletons$EmailSubmissionKt$lambda_1$1.INSTANCE, false);
}
