package com.tormetor.android.stocks.features.all.settings.closure.landing;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * A single instance built at class load and shared.
 */
public abstract class ClosureLandingScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(1058240597, ComposableSingletons$ClosureLandingScreenKt$lambda_1$1.INSTANCE, false);
}
