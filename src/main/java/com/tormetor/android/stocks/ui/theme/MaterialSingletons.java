package com.tormetor.android.stocks.ui.theme;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class MaterialSingletons {

    /**
     * Each field is created once at class load with its own key.
     */
    public static final androidx.compose.runtime.internal.a materialLambda1 = g8_2.d(2093291327, ComposableSingletons$MaterialKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a materialLambda2 = g8_2.d(965719890, ComposableSingletons$MaterialKt$lambda_2$1.INSTANCE, false);
}
