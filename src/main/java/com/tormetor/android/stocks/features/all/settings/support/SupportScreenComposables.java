/*
 * Holds three composable lambdas, each built once when the class initializes and reused
 * afterwards. Each call passes an int key, false for tracking, and the singleton INSTANCE of a
 * matching lambda class, so the fields differ only in their key and in the body they wrap.
 */
package com.tormetor.android.stocks.features.all.settings.support;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SupportScreenComposables {
    public static final androidx.compose.runtime.internal.a supportLambda1 = ComposableLambdaKt.composableLambdaInstance(-631613513, false, ComposableSingletons$SupportScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a supportLambda2 = ComposableLambdaKt.composableLambdaInstance(1584831061, false, ComposableSingletons$SupportScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a supportLambda3 = ComposableLambdaKt.composableLambdaInstance(1580167479, false, ComposableSingletons$SupportScreenKt$lambda_3$1.INSTANCE);
}
