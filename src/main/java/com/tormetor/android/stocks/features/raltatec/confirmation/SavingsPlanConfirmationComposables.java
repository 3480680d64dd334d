/*
 * Holds two composable lambdas for the confirmation screen. Each is built once at class load from
 * a singleton lambda body, with a fixed group key and tracking off, so callers reuse the same
 * instances.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SavingsPlanConfirmationComposables {

    /**
     * The integer is the key Compose uses to identify this lambda's group.
     */
    public static final androidx.compose.runtime.internal.a confirmationContentFirst = ComposableLambdaKt.composableLambdaInstance(
        -712152093, false, ComposableSingletons$SavingsPlanAutomaticConfirmationScreenKt$lambda_1$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a confirmationContentSecond = ComposableLambdaKt.composableLambdaInstance(
        -272820874, false, ComposableSingletons$SavingsPlanAutomaticConfirmationScreenKt$lambda_2$1.INSTANCE
    );
}
