/*
 * Builds five composable lambda instances once, when the class is first initialized. It exposes
 * them as public static final fields, so every caller reads the same instance for each lambda.
 * Each instance wraps the INSTANCE singleton of its matching lambda class.
 */
package com.tormetor.android.stocks.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CollapsingHeaderScaffoldLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;

    static {
        // Each call passes a distinct integer key and false as the tracked flag. Field lambdaN
        // always wraps the lambda_N class.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1151158157, false, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-441160339, false, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(491958796, false, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1030804994, false, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_4$1.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(2026436731, false, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_5$1.INSTANCE);
    }
}
