package com.tormetor.android.stocks.onboarding.ui.agreements;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambda instances of the agreements screen
public abstract class AgreementsScreenLambdas {
    /**
     * Static final, so it is built once at class load and reused everywhere.
     */
    public static final androidx.compose.runtime.internal.a screenLambda = ComposableLambdaKt.composableLambdaInstance(-1129693107, false, ComposableSingletons$AgreementsScreenKt$lambda_1$1.INSTANCE);
}
