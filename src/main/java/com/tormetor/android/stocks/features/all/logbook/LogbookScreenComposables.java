package com.tormetor.android.stocks.features.all.logbook;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Three shared static instances, each created once when this class loads.
 */
public abstract class LogbookScreenComposables {

    /**
     * Fields are independent; changing one entry leaves the other two untouched.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-395550823, ComposableSingletons$LogbookScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(-1110861322, ComposableSingletons$LogbookScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda3 = g8_2.d(592248003, ComposableSingletons$LogbookScreenKt$lambda_3$1.INSTANCE, false);
}
