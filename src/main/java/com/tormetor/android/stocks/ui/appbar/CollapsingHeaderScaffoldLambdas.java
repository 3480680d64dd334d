package com.tormetor.android.stocks.ui.appbar;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds five composable lambdas, each created once when the class initializes.
 */
public abstract class CollapsingHeaderScaffoldLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;

    static {
        // Each field is assigned exactly once, so every reader shares the same object for the life
        // of the class.
        lambda1 = g8_2.d(-1151158157, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(-441160339, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(491958796, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_3$1.INSTANCE, false);
        lambda4 = g8_2.d(1030804994, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_4$1.INSTANCE, false);
        lambda5 = g8_2.d(2026436731, ComposableSingletons$CollapsingHeaderScaffoldKt$lambda_5$1.INSTANCE, false);
    }
}
