/*
 * Holds one composable lambda instance. It is built once at class initialization from a fixed key,
 * false and a singleton block.
 */
package com.tormetor.android.stocks.features.raltatec.start;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SavingsPlanStartScreenLambdas {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(1713224126, false, ComposableSingletons$SavingsPlanStartScreenKt$lambda_1$1.INSTANCE);
}
