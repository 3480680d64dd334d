package com.tormetor.android.stocks.features.all.transfer.deposit.recurring;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * One composable instance created at class load and reused on every access.
 */
public abstract class RecurringDepositComposables {
   public static final androidx.compose.runtime.internal.a composable = g8_2.d(-735812930,
         ComposableSingletons$RecurringDepositScreenKt$lambda_1$1.INSTANCE, false);
}
