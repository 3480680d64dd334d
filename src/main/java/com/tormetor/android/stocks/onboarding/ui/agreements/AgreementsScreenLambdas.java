package com.tormetor.android.stocks.onboarding.ui.agreements;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

// Cached composable lambda instances of the agreements screen
public abstract class AgreementsScreenLambdas {
    /**
     * Static final, so it is built once at class load and reused everywhere.
     */
    public static final androidx.compose.runtime.internal.a screenLambda = g8_2.d(-1129693107, ComposableSingletons$AgreementsScreenKt$lambda_1$1.INSTANCE, false);
}
