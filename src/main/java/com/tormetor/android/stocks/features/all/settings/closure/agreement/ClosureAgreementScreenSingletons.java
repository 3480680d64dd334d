package com.tormetor.android.stocks.features.all.settings.closure.agreement;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Created once at class load and reused by every caller.
 */
public abstract class ClosureAgreementScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-913998564, ComposableSingletons$ClosureAgreementScreenKt$lambda_1$1.INSTANCE, false);
}
