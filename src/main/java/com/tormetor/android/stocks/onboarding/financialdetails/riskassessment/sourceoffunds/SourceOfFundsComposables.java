/*
 * Holds one static composable lambda, built once at class load by wrapping a singleton lambda with
 * a fixed key and tracking turned off.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SourceOfFundsComposables {
    public static final androidx.compose.runtime.internal.a sourceOfFundsComposable = ComposableLambdaKt.composableLambdaInstance(-1629871426, false, ComposableSingletons$SourceOfFundsActivityKt$lambda_1$1.INSTANCE);
}
