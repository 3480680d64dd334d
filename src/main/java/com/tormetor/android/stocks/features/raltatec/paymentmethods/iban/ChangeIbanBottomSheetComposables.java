/*
 * Holds two composable lambdas for the IBAN-change bottom sheet. Both are created during static
 * initialization from singleton lambda bodies, each under its own fixed group key, so the sheet
 * reuses the same instances across compositions.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChangeIbanBottomSheetComposables {

    public static final androidx.compose.runtime.internal.a changeIbanSheetContentFirst = ComposableLambdaKt.composableLambdaInstance(
        246997592, false, ComposableSingletons$PaymentMethodChangeIbanBottomSheetFragmentKt$lambda_1$1.INSTANCE
    );

    public static final androidx.compose.runtime.internal.a changeIbanSheetContentSecond = ComposableLambdaKt.composableLambdaInstance(
        1433126954, false, ComposableSingletons$PaymentMethodChangeIbanBottomSheetFragmentKt$lambda_2$1.INSTANCE
    );
}
