package com.tormetor.android.stocks.features.all.settings.apptheme;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Created once at class load and shared by all callers.
 */
public abstract class AppThemeScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-510690174, ComposableSingletons$AppThemeScreenKt$lambda_1$1.INSTANCE, false);
}
