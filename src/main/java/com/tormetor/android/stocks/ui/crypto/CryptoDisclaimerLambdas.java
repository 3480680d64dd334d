package com.tormetor.android.stocks.ui.crypto;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class CryptoDisclaimerLambdas {
    public static final androidx.compose.runtime.internal.a disclaimerLambda;

    static {
        // Built once when the class loads, so every use shares this one lambda object.
        disclaimerLambda = g8_2.d(-1155811375, ComposableSingletons$CryptoDisclaimerKt$lambda_1$1.INSTANCE, false);
    }
}
