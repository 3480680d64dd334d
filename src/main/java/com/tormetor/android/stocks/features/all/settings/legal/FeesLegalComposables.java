package com.tormetor.android.stocks.features.all.settings.legal;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Two composable lambdas, built once at class load, each created with its own distinct int
 * argument.
 */
public abstract class FeesLegalComposables {
    public static final androidx.compose.runtime.internal.a feesLegalLambda1 =
            g8_2.d(1096336953, ComposableSingletons$FeesLegalScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a feesLegalLambda2 =
            g8_2.d(226900955, ComposableSingletons$FeesLegalScreenKt$lambda_2$1.INSTANCE, false);
}
