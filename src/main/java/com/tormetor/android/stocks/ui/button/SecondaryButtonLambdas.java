package com.tormetor.android.stocks.ui.button;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds seven composable lambdas for the secondary button, created once when the class
 * initializes.
 */
public abstract class SecondaryButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;

    static {
        // Each fieldN wraps the lambda_N singleton of the same number. Each is assigned once here
        // and shared after initialization.
        lambda1 = g8_2.d(-1734940608, ComposableSingletons$SecondaryButtonKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(-1544573465, ComposableSingletons$SecondaryButtonKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(-573434010, ComposableSingletons$SecondaryButtonKt$lambda_3$1.INSTANCE, false);
        lambda4 = g8_2.d(-1259093043, ComposableSingletons$SecondaryButtonKt$lambda_4$1.INSTANCE, false);
        lambda5 = g8_2.d(-320752462, ComposableSingletons$SecondaryButtonKt$lambda_5$1.INSTANCE, false);
        lambda6 = g8_2.d(-1276728302, ComposableSingletons$SecondaryButtonKt$lambda_6$1.INSTANCE, false);
        lambda7 = g8_2.d(265878149, ComposableSingletons$SecondaryButtonKt$lambda_7$1.INSTANCE, false);
    }
}
