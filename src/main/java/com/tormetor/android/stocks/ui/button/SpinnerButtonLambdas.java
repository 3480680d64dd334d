package com.tormetor.android.stocks.ui.button;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds four composable lambdas for the spinner button, created once when the class initializes.
 */
public abstract class SpinnerButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        // Each fieldN wraps the matching lambda_N singleton and is assigned only in this block.
        lambda1 = g8_2.d(-2082018606, ComposableSingletons$SpinnerButtonKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(154419193,   ComposableSingletons$SpinnerButtonKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(619972766,   ComposableSingletons$SpinnerButtonKt$lambda_3$1.INSTANCE, false);
        lambda4 = g8_2.d(1681863063,  ComposableSingletons$SpinnerButtonKt$lambda_4$1.INSTANCE, false);
    }
}
