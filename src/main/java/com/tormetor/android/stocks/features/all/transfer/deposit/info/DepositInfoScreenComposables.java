/*
 * Keeps three composable lambdas for the deposit info screen as static fields. They are created
 * once when the class initializes, from fixed keys with tracking off and singleton bodies, so
 * every composition reuses the same instances.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.info;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DepositInfoScreenComposables {
   public static final androidx.compose.runtime.internal.a depositInfoScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(47909613,
         false, ComposableSingletons$DepositInfoScreenKt$lambda_1$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a depositInfoScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(-374550314,
         false, ComposableSingletons$DepositInfoScreenKt$lambda_2$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a depositInfoScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(851695477,
         false, ComposableSingletons$DepositInfoScreenKt$lambda_3$1.INSTANCE);
}
