package com.tormetor.android.stocks.features.all.logbook.details;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Two shared static instances, each created once when this class loads.
 */
public abstract class LogbookDetailsComposables {

    /**
     * Each field is final, so every caller receives the same instance.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-1033633265, ComposableSingletons$LogbookDetailsScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(182201709, ComposableSingletons$LogbookDetailsScreenKt$lambda_2$1.INSTANCE, false);
}
