/*
 * Holds one composable lambda, built once at class initialization from the lambda class's INSTANCE
 * and shared by every use.
 */
package com.tormetor.android.stocks.features.all.product.widget;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ExtendedHoursRiskDisclaimerComposables {
    public static final androidx.compose.runtime.internal.a riskDisclaimerLambda = ComposableLambdaKt.composableLambdaInstance(-138984173, false, ComposableSingletons$ExtendedHoursRiskDisclaimerKt$lambda_1$1.INSTANCE);
}
