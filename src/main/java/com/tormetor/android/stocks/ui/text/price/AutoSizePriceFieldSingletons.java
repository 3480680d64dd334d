package com.tormetor.android.stocks.ui.text.price;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class AutoSizePriceFieldSingletons {

    /**
     * Each field is created once at class load, with its own integer key and lambda instance, then
     * shared.
     */
    public static final androidx.compose.runtime.internal.a autoSizePriceFieldLambda1 = g8_2.d(-927036779, ComposableSingletons$AutoSizePriceFieldKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a autoSizePriceFieldLambda2 = g8_2.d(1518786089, ComposableSingletons$AutoSizePriceFieldKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a autoSizePriceFieldLambda3 = g8_2.d(-1162151898, ComposableSingletons$AutoSizePriceFieldKt$lambda_3$1.INSTANCE, false);
}
