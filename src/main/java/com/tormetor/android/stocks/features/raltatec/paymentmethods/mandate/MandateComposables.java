package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds only static fields, all three built once when the class loads. Each number stays paired
 * with the lambda singleton passed beside it.
 */
public abstract class MandateComposables {

    public static final androidx.compose.runtime.internal.a mandateContentFirst = g8_2.d(
        1410663084, ComposableSingletons$PaymentMethodMandateScreenKt$lambda_1$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a mandateContentSecond = g8_2.d(
        1512033070, ComposableSingletons$PaymentMethodMandateScreenKt$lambda_2$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a mandateContentThird = g8_2.d(
        1562718063, ComposableSingletons$PaymentMethodMandateScreenKt$lambda_3$1.INSTANCE, false
    );
}
