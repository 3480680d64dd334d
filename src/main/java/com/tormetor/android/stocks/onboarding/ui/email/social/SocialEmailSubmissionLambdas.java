package com.tormetor.android.stocks.onboarding.ui.email.social;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

// Cached composable lambda instances of the social email submission screen
public abstract class SocialEmailSubmissionLambdas {
    /**
     * Static final, so it is built once at class load and reused everywhere.
     */
    public static final androidx.compose.runtime.internal.a screenLambda = g8_2.d(2012491730, ComposableSingletons$SocialEmailSubmissionKt$lambda_1$1.INSTANCE, false);
}
