package com.tormetor.android.stocks.features.all.search.contentcarousel;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both fields are built once at class load and shared; each wraps its own INSTANCE.
 */
public abstract class ContentCarouselLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-1790022973, ComposableSingletons$ContentCarouselScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(1438133109, ComposableSingletons$ContentCarouselScreenKt$lambda_2$1.INSTANCE, false);
}
