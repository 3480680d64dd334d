package com.tormetor.android.stocks.ui.text.edittext;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class ErrorEditTextSingletons {

    /**
     * Each field is created once at class load, with its own integer key and lambda instance, then
     * shared.
     */
    public static final androidx.compose.runtime.internal.a errorTextFieldLambda1 = g8_2.d(-169633563, ComposableSingletons$ErrorEditTextComposableKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a errorTextFieldLambda2 = g8_2.d(1791312347, ComposableSingletons$ErrorEditTextComposableKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a errorTextFieldLambda3 = g8_2.d(-67978098, ComposableSingletons$ErrorEditTextComposableKt$lambda_3$1.INSTANCE, false);
}
