package com.tormetor.android.stocks.features.all.settings.biometric;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * A single shared instance, built when this class loads.
 */
public abstract class BiometricAuthScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-1547951789, ComposableSingletons$BiometricAuthScreenKt$lambda_1$1.INSTANCE, false);
}
