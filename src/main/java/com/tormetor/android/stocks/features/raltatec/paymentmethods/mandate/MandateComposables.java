/*
 * Holds three composable lambdas for the mandate screen. Each is created during static
 * initialization from its own singleton lambda body, under a distinct fixed group key with
 * tracking off, so all compositions reuse these same three objects.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MandateComposables {

    /**
     * The false argument turns off tracking for this lambda.
     */
    public static final androidx.compose.runtime.internal.a mandateContentFirst = ComposableLambdaKt.composableLambdaInstance(
        1410663084, false, ComposableSingletons$PaymentMethodMandateScreenKt$lambda_1$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a mandateContentSecond = ComposableLambdaKt.composableLambdaInstance(
        1512033070, false, ComposableSingletons$PaymentMethodMandateScreenKt$lambda_2$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a mandateContentThird = ComposableLambdaKt.composableLambdaInstance(
        1562718063, false, ComposableSingletons$PaymentMethodMandateScreenKt$lambda_3$1.INSTANCE
    );
}
