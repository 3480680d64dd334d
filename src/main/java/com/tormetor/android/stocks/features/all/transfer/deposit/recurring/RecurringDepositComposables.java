/*
 * Stores one composable lambda, made once by the Compose runtime with tracking off, in a static
 * field reused by every caller.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RecurringDepositComposables {
   public static final androidx.compose.runtime.internal.a composable = ComposableLambdaKt.composableLambdaInstance(-735812930,
         false, ComposableSingletons$RecurringDepositScreenKt$lambda_1$1.INSTANCE);
}
