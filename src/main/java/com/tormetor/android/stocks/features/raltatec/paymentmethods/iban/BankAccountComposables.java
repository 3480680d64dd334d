package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class BankAccountComposables {

    /**
     * Created once at class load; keep this number with this lambda when editing.
     */
    public static final androidx.compose.runtime.internal.a bankAccountContent = g8_2.d(
        1306832920, ComposableSingletons$PaymentMethodBankAccountScreenKt$lambda_1$1.INSTANCE, false
    );
}
