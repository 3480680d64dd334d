package com.tormetor.android.stocks.features.all.transfer.deposit.info;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Two static fields built once at class initialization, each with its own integer key and lambda
 * singleton.
 */
public abstract class DepositInfoActivityComposables {
   public static final androidx.compose.runtime.internal.a depositInfoActivityLambda1 = g8_2.d(-1264404848,
         ComposableSingletons$DepositInfoActivityKt$lambda_1$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a depositInfoActivityLambda2 = g8_2.d(-64785398,
         ComposableSingletons$DepositInfoActivityKt$lambda_2$1.INSTANCE, false);
}
