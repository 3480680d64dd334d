package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Abstract and holding only static fields. Both values are built once at class load, each number
 * paired with its lambda.
 */
public abstract class PaymentMethodSelectorComposables {

    public static final androidx.compose.runtime.internal.a selectorContentFirst = g8_2.d(
        -1749017983, ComposableSingletons$PaymentMethodSelectorScreenKt$lambda_1$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a selectorContentSecond = g8_2.d(
        2129154531, ComposableSingletons$PaymentMethodSelectorScreenKt$lambda_2$1.INSTANCE, false
    );
}
