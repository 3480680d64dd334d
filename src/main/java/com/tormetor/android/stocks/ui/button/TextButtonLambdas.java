package com.tormetor.android.stocks.ui.button;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds the single composable lambda for the text button, built once when the class initializes.
 */
public abstract class TextButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        lambda1 = g8_2.d(-201983675, ComposableSingletons$TextButtonKt$lambda_1$1.INSTANCE, false);
    }
}
