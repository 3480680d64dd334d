/*
 * Holds one shared composable lambda instance, created once when the class initializes.
 */
package com.tormetor.android.stocks.ui.button;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TextButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-201983675, false, ComposableSingletons$TextButtonKt$lambda_1$1.INSTANCE);
    }
}
