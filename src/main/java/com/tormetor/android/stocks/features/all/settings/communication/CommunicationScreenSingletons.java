package com.tormetor.android.stocks.features.all.settings.communication;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both are created once at class load, lambda1 first, and shared by all callers.
 */
public abstract class CommunicationScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-1044906215, ComposableSingletons$CommunicationScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(-794349893, ComposableSingletons$CommunicationScreenKt$lambda_2$1.INSTANCE, false);
}
