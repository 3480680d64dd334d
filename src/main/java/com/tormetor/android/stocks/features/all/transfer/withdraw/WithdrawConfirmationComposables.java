/*
 * Holds one composable lambda, created once by the Compose runtime with tracking off, in a static
 * final field that every caller shares.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WithdrawConfirmationComposables {
   public static final androidx.compose.runtime.internal.a composable = ComposableLambdaKt.composableLambdaInstance(-337687679,
         false, ComposableSingletons$WithdrawConfirmationDialogScreenKt$lambda_1$1.INSTANCE);
}
