package com.tormetor.android.stocks.ui.text.price;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class PriceFieldSingletons {

    /**
     * Each field is created once at class load with its own key.
     */
    public static final androidx.compose.runtime.internal.a priceFieldLambda1 = g8_2.d(-1952923566, ComposableSingletons$PriceFieldKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a priceFieldLambda2 = g8_2.d(-34561965, ComposableSingletons$PriceFieldKt$lambda_2$1.INSTANCE, false);
}
