package com.tormetor.android.stocks.ui.numberpad;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class NumberPadLambdas {
    /**
     * Built once when the class loads, so every use shares this one lambda object.
     */
    public static final androidx.compose.runtime.internal.a keypadLambda = g8_2.d(2164408, ComposableSingletons$NumberPadKt$lambda_1$1.INSTANCE, false);
}
