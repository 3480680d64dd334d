package com.tormetor.android.stocks.features.all.transfer.withdraw;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * One composable instance created at class load and reused on every access.
 */
public abstract class WithdrawConfirmationComposables {
   public static final androidx.compose.runtime.internal.a composable = g8_2.d(-337687679,
         ComposableSingletons$WithdrawConfirmationDialogScreenKt$lambda_1$1.INSTANCE, false);
}
