/*
 * Holds two composable lambdas created once at class initialization and then shared; each is keyed
 * by its int argument and passed false for tracking.
 */
package com.tormetor.android.stocks.features.all.settings.legal;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FeesLegalComposables {
    public static final androidx.compose.runtime.internal.a feesLegalLambda1 =
            ComposableLambdaKt.composableLambdaInstance(1096336953, false, ComposableSingletons$FeesLegalScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a feesLegalLambda2 =
            ComposableLambdaKt.composableLambdaInstance(226900955, false, ComposableSingletons$FeesLegalScreenKt$lambda_2$1.INSTANCE);
}
