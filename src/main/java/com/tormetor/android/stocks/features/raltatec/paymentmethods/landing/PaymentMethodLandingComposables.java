package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Abstract and holding only static fields. Both values are built once at class load, each number
 * paired with its lambda.
 */
public abstract class PaymentMethodLandingComposables {

    public static final androidx.compose.runtime.internal.a landingContentFirst = g8_2.d(
        804261437, ComposableSingletons$PaymentMethodLandingScreenKt$lambda_1$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a landingContentSecond = g8_2.d(
        1466244710, ComposableSingletons$PaymentMethodLandingScreenKt$lambda_2$1.INSTANCE, false
    );
}
