package com.tormetor.android.stocks.ui.button;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds fifteen composable lambdas for the primary button. All of them are created together when
 * the class first initializes.
 */
public abstract class PrimaryButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;
    public static final androidx.compose.runtime.internal.a lambda8;
    public static final androidx.compose.runtime.internal.a lambda9;
    public static final androidx.compose.runtime.internal.a lambda10;
    public static final androidx.compose.runtime.internal.a lambda11;
    public static final androidx.compose.runtime.internal.a lambda12;
    public static final androidx.compose.runtime.internal.a lambda13;
    public static final androidx.compose.runtime.internal.a lambda14;
    public static final androidx.compose.runtime.internal.a lambda15;

    static {
        // Each fieldN is paired with ComposableSingletons$PrimaryButtonKt$lambda_N$1 of the same
        // number, so lambda10 wraps lambda_10. Keep the numbers aligned when adding or removing
        // one. Every field is assigned exactly once in this block.
        lambda1 = g8_2.d(-556421728, ComposableSingletons$PrimaryButtonKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(-160214055, ComposableSingletons$PrimaryButtonKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(-560013477, ComposableSingletons$PrimaryButtonKt$lambda_3$1.INSTANCE, false);
        lambda4 = g8_2.d(-1194344830, ComposableSingletons$PrimaryButtonKt$lambda_4$1.INSTANCE, false);
        lambda5 = g8_2.d(825159936, ComposableSingletons$PrimaryButtonKt$lambda_5$1.INSTANCE, false);
        lambda6 = g8_2.d(1891321977, ComposableSingletons$PrimaryButtonKt$lambda_6$1.INSTANCE, false);
        lambda7 = g8_2.d(-2094093941, ComposableSingletons$PrimaryButtonKt$lambda_7$1.INSTANCE, false);
        lambda8 = g8_2.d(-1184040023, ComposableSingletons$PrimaryButtonKt$lambda_8$1.INSTANCE, false);
        lambda9 = g8_2.d(1774203990, ComposableSingletons$PrimaryButtonKt$lambda_9$1.INSTANCE, false);
        lambda10 = g8_2.d(-1381452929, ComposableSingletons$PrimaryButtonKt$lambda_10$1.INSTANCE, false);
        lambda11 = g8_2.d(-1132007855, ComposableSingletons$PrimaryButtonKt$lambda_11$1.INSTANCE, false);
        lambda12 = g8_2.d(324812957, ComposableSingletons$PrimaryButtonKt$lambda_12$1.INSTANCE, false);
        lambda13 = g8_2.d(-20102788, ComposableSingletons$PrimaryButtonKt$lambda_13$1.INSTANCE, false);
        lambda14 = g8_2.d(574258031, ComposableSingletons$PrimaryButtonKt$lambda_14$1.INSTANCE, false);
        lambda15 = g8_2.d(1923327402, ComposableSingletons$PrimaryButtonKt$lambda_15$1.INSTANCE, false);
    }
}
