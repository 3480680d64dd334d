package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class ChangeIbanComposables {

    /**
     * Created once at class load; keep this number with this lambda when editing.
     */
    public static final androidx.compose.runtime.internal.a changeIbanContent = g8_2.d(
        805718556, ComposableSingletons$PaymentMethodChangeIbanScreenKt$lambda_1$1.INSTANCE, false
    );
}
