package com.tormetor.android.stocks.onboarding.ui.email.submission;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambda instances of the email submission screen
public abstract class EmailSubmissionLambdas {
    /**
     * Static final, so it is built once at class load and reused.
     */
    public static final androidx.compose.runtime.internal.a screenLambda = ComposableLambdaKt.composableLambdaInstance(1170795013, false, ComposableSingletons$EmailSubmissionKt$lambda_1$1.INSTANCE);
}
