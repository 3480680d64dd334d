/*
 * Holds three composable lambdas for the savings plan search screen. Each is created once during
 * static initialization from its own singleton lambda body, under a distinct fixed group key with
 * tracking turned off, so all compositions share these instances.
 */
package com.tormetor.android.stocks.features.raltatec.search;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SavingsPlanSearchComposables {

    public static final androidx.compose.runtime.internal.a searchContentFirst = ComposableLambdaKt.composableLambdaInstance(
        -1493182334, false, ComposableSingletons$SavingsPlanSearchScreenKt$lambda_1$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a searchContentSecond = ComposableLambdaKt.composableLambdaInstance(
        1646296679, false, ComposableSingletons$SavingsPlanSearchScreenKt$lambda_2$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a searchContentThird = ComposableLambdaKt.composableLambdaInstance(
        7313327, false, ComposableSingletons$SavingsPlanSearchScreenKt$lambda_3$1.INSTANCE
    );
}
