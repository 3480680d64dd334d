package com.tormetor.android.stocks.onboarding.ui.email.social;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambda instances of the social email submission screen
public abstract class SocialEmailSubmissionLambdas {
    /**
     * Static final, so it is built once at class load and reused everywhere.
     */
    public static final androidx.compose.runtime.internal.a screenLambda = ComposableLambdaKt.composableLambdaInstance(2012491730, false, ComposableSingletons$SocialEmailSubmissionKt$lambda_1$1.INSTANCE);
}
