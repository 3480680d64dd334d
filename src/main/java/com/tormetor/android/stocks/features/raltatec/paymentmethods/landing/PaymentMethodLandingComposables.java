/*
 * Holds two composable lambdas for the payment method landing screen, each created once at class
 * load from a singleton body with a distinct fixed key, so callers share them.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PaymentMethodLandingComposables {

    public static final androidx.compose.runtime.internal.a landingContentFirst = ComposableLambdaKt.composableLambdaInstance(
        804261437, false, ComposableSingletons$PaymentMethodLandingScreenKt$lambda_1$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a landingContentSecond = ComposableLambdaKt.composableLambdaInstance(
        1466244710, false, ComposableSingletons$PaymentMethodLandingScreenKt$lambda_2$1.INSTANCE
    );
}
