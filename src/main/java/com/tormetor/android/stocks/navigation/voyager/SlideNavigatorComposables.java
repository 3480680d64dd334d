/*
 * Holds two composable lambda instances, each built once when the class loads from a singleton
 * INSTANCE and an integer key, and shared by every caller.
 */
package com.tormetor.android.stocks.navigation.voyager;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SlideNavigatorComposables {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(1004605098, false, ComposableSingletons$SlideNavigatorKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(-224072058, false, ComposableSingletons$SlideNavigatorKt$lambda_2$1.INSTANCE);
}
