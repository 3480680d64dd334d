/*
 * Holds two composable lambdas for the plans category list, each built once during static
 * initialization from a singleton body with its own fixed key, so screens reuse the same objects.
 */
package com.tormetor.android.stocks.features.raltatec.explore.category.list;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlansCategoryListComposables {

    public static final androidx.compose.runtime.internal.a categoryListContentFirst = ComposableLambdaKt.composableLambdaInstance(
        1176973981, false, ComposableSingletons$PlansCategoryListScreenKt$lambda_1$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a categoryListContentSecond = ComposableLambdaKt.composableLambdaInstance(
        -911593095, false, ComposableSingletons$PlansCategoryListScreenKt$lambda_2$1.INSTANCE
    );
}
