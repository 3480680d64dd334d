/*
 * Keeps the bank account screen's composable lambda, built once at class load with a fixed key and
 * tracking off.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BankAccountComposables {

    public static final androidx.compose.runtime.internal.a bankAccountContent = ComposableLambdaKt.composableLambdaInstance(
        1306832920, false, ComposableSingletons$PaymentMethodBankAccountScreenKt$lambda_1$1.INSTANCE
    );
}
