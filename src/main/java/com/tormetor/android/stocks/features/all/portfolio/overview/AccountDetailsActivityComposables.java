/*
 * Holds three Compose lambdas, each built once by composableLambdaInstance when the class loads
 * from a singleton body, under its own integer key. Every field is static final, so all callers
 * share the same instances.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountDetailsActivityComposables {
    /**
     * The false argument marks the lambda as untracked.
     */
    public static final androidx.compose.runtime.internal.a accountDetailsActivityLambda1 = ComposableLambdaKt.composableLambdaInstance(926093445, false, ComposableSingletons$AccountDetailsActivityKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsActivityLambda2 = ComposableLambdaKt.composableLambdaInstance(1677519761, false, ComposableSingletons$AccountDetailsActivityKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a accountDetailsActivityLambda3 = ComposableLambdaKt.composableLambdaInstance(1667907043, false, ComposableSingletons$AccountDetailsActivityKt$lambda_3$1.INSTANCE);
}
