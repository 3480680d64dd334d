/*
 * Holds four composable lambdas built once at class initialization and shared afterwards. Each one
 * pairs a distinct int key with false for tracking and the singleton INSTANCE of its own lambda
 * class. Because all the fields are final, none is ever replaced after the class has loaded.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SavingsPlanTabComposables {
    public static final androidx.compose.runtime.internal.a planTabLambda1 = ComposableLambdaKt.composableLambdaInstance(-245691792, false, ComposableSingletons$SavingsPlanTabScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a planTabLambda2 = ComposableLambdaKt.composableLambdaInstance(1421805403, false, ComposableSingletons$SavingsPlanTabScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a planTabLambda3 = ComposableLambdaKt.composableLambdaInstance(1320582631, false, ComposableSingletons$SavingsPlanTabScreenKt$lambda_3$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a planTabLambda4 = ComposableLambdaKt.composableLambdaInstance(-1143709346, false, ComposableSingletons$SavingsPlanTabScreenKt$lambda_4$1.INSTANCE);
}
