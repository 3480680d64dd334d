/*
 * Keeps two composable lambdas for the deposit info activity as static fields. Each is built once
 * at class load with its own key, tracking off and a singleton body, and all callers share it.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.info;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DepositInfoActivityComposables {
   public static final androidx.compose.runtime.internal.a depositInfoActivityLambda1 = ComposableLambdaKt.composableLambdaInstance(-1264404848,
         false, ComposableSingletons$DepositInfoActivityKt$lambda_1$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a depositInfoActivityLambda2 = ComposableLambdaKt.composableLambdaInstance(-64785398,
         false, ComposableSingletons$DepositInfoActivityKt$lambda_2$1.INSTANCE);
}
