/*
 * Holds one composable lambda instance. It is built once at class initialization from a fixed key,
 * false and a singleton block.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SavingsPlanSetupHeaderLambdas {

    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-2126192333, false, ComposableSingletons$SavingsPlanSetupHeaderKt$lambda_1$1.INSTANCE);
}
