package com.tormetor.android.stocks.features.all.alert.detail.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each field is created once, when this class is first initialized, and the same instance is then
 * shared by every reader.
 */
public abstract class AlertPriceFormLambdas {

    public static final androidx.compose.runtime.internal.a
        lambda1 = g8_2.d(-426198391, ComposableSingletons$AlertPriceFormKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a
        lambda2 = g8_2.d(-2118159693, ComposableSingletons$AlertPriceFormKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a
        lambda3 = g8_2.d(424016329, ComposableSingletons$AlertPriceFormKt$lambda_3$1.INSTANCE, false);
}
