package com.tormetor.android.stocks.ui.chip;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds four composable lambdas for chips, created once when the class initializes and then
 * shared.
 */
public abstract class ChipLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        lambda1 = g8_2.d(-438429625, ComposableSingletons$ChipKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(985640488,  ComposableSingletons$ChipKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(-805896214, ComposableSingletons$ChipKt$lambda_3$1.INSTANCE, false);
        lambda4 = g8_2.d(-1083847725, ComposableSingletons$ChipKt$lambda_4$1.INSTANCE, false);
    }
}
