package com.tormetor.android.stocks.features.all.tabbar.plans;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Four composable lambdas, built once when the class loads, each created with its own distinct int
 * argument.
 */
public abstract class SavingsPlanTabComposables {
    public static final androidx.compose.runtime.internal.a planTabLambda1 = g8_2.d(-245691792, ComposableSingletons$SavingsPlanTabScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a planTabLambda2 = g8_2.d(1421805403, ComposableSingletons$SavingsPlanTabScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a planTabLambda3 = g8_2.d(1320582631, ComposableSingletons$SavingsPlanTabScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a planTabLambda4 = g8_2.d(-1143709346, ComposableSingletons$SavingsPlanTabScreenKt$lambda_4$1.INSTANCE, false);
}
