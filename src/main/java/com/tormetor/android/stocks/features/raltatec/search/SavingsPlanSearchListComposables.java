/*
 * Holds four composable lambdas used by the savings plan search list. Each one is created during
 * static initialization from its own singleton lambda body, under a distinct fixed group key with
 * tracking off, so the list reuses these exact objects rather than building new lambdas on each
 * composition.
 */
package com.tormetor.android.stocks.features.raltatec.search;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SavingsPlanSearchListComposables {

    /**
     * The first argument is the group key Compose uses to identify this lambda.
     */
    public static final androidx.compose.runtime.internal.a searchListContentFirst = ComposableLambdaKt.composableLambdaInstance(
            1693236927, false, ComposableSingletons$SavingsPlanSearchListKt$lambda_1$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a searchListContentSecond = ComposableLambdaKt.composableLambdaInstance(
            326369975, false, ComposableSingletons$SavingsPlanSearchListKt$lambda_2$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a searchListContentThird = ComposableLambdaKt.composableLambdaInstance(
        -1840944522, false, ComposableSingletons$SavingsPlanSearchListKt$lambda_3$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a searchListContentFourth = ComposableLambdaKt.composableLambdaInstance(
        -775101019, false, ComposableSingletons$SavingsPlanSearchListKt$lambda_4$1.INSTANCE
    );
}
