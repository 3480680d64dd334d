/*
 * Keeps the IBAN-change screen's composable lambda, built once at class load with a fixed key and
 * tracking off.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChangeIbanComposables {

    public static final androidx.compose.runtime.internal.a changeIbanContent = ComposableLambdaKt.composableLambdaInstance(
        805718556, false, ComposableSingletons$PaymentMethodChangeIbanScreenKt$lambda_1$1.INSTANCE
    );
}
