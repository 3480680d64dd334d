package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds only static fields, both built once at class load. Each number stays paired with the
 * lambda beside it.
 */
public abstract class ChangeIbanBottomSheetComposables {

    public static final androidx.compose.runtime.internal.a changeIbanSheetContentFirst = g8_2.d(
        246997592, ComposableSingletons$PaymentMethodChangeIbanBottomSheetFragmentKt$lambda_1$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a changeIbanSheetContentSecond = g8_2.d(
        1433126954, ComposableSingletons$PaymentMethodChangeIbanBottomSheetFragmentKt$lambda_2$1.INSTANCE, false
    );
}
