/*
 * Holds one composable lambda, built once through the Compose runtime with tracking turned off, in
 * a static field that every caller shares.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DepositLandingComposables {
   public static final androidx.compose.runtime.internal.a composable = ComposableLambdaKt.composableLambdaInstance(369839864,
         false, ComposableSingletons$DepositLandingScreenKt$lambda_1$1.INSTANCE);
}
