package com.tormetor.android.stocks.features.all.transfer.deposit.info;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Three static fields built once at class initialization; each pairs a distinct integer key with
 * its matching lambda singleton.
 */
public abstract class DepositInfoScreenComposables {
   public static final androidx.compose.runtime.internal.a depositInfoScreenLambda1 = g8_2.d(47909613,
         ComposableSingletons$DepositInfoScreenKt$lambda_1$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a depositInfoScreenLambda2 = g8_2.d(-374550314,
         ComposableSingletons$DepositInfoScreenKt$lambda_2$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a depositInfoScreenLambda3 = g8_2.d(851695477,
         ComposableSingletons$DepositInfoScreenKt$lambda_3$1.INSTANCE, false);
}
