package com.tormetor.android.stocks.features.all.product;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class ProductProfileLambdas {
    
    /**
     * The profile screen content is built once and shared through this static field.
     */
    public static final androidx.compose.runtime.internal.a profileScreenLambda = g8_2.d(1180367279,
            ComposableSingletons$ProductProfileScreenKt$lambda_1$1.INSTANCE, false);
}
