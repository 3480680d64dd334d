/*
 * Holds two composable lambdas for the payment method selector, each built once at class load from
 * a singleton body under its own fixed key, so screens share them.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PaymentMethodSelectorComposables {

    public static final androidx.compose.runtime.internal.a selectorContentFirst = ComposableLambdaKt.composableLambdaInstance(
        -1749017983, false, ComposableSingletons$PaymentMethodSelectorScreenKt$lambda_1$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a selectorContentSecond = ComposableLambdaKt.composableLambdaInstance(
        2129154531, false, ComposableSingletons$PaymentMethodSelectorScreenKt$lambda_2$1.INSTANCE
    );
}
