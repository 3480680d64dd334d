package com.tormetor.android.stocks.features.all.settings.about;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both instances are built once at class load and shared. lambda1 is created before lambda2.
 */
public abstract class AboutScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-1869895598, ComposableSingletons$AboutScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(-1343752592, ComposableSingletons$AboutScreenKt$lambda_2$1.INSTANCE, false);
}
