/*
 * Holds three Compose lambdas, each built once when the class loads by passing a fixed integer,
 * false and a singleton body to composableLambdaInstance.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AlertPriceFormLambdas {

    /**
     * Because the field is static final, every reader shares this one wrapper instead of building
     * a new one.
     */
    public static final androidx.compose.runtime.internal.a
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-426198391, false, ComposableSingletons$AlertPriceFormKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-2118159693, false, ComposableSingletons$AlertPriceFormKt$lambda_2$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a
        lambda3 = ComposableLambdaKt.composableLambdaInstance(424016329, false, ComposableSingletons$AlertPriceFormKt$lambda_3$1.INSTANCE);
}
