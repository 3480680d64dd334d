package com.tormetor.android.stocks.features.raltatec.start;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holder built once at class load and shared by every use.
 */
public abstract class SavingsPlanStartScreenLambdas {

    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(1713224126, ComposableSingletons$SavingsPlanStartScreenKt$lambda_1$1.INSTANCE, false);
}
