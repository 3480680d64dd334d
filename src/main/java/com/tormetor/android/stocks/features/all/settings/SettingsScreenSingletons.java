package com.tormetor.android.stocks.features.all.settings;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Created once at class load; every use of lambda1 gets the same instance.
 */
public abstract class SettingsScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(684154548, ComposableSingletons$SettingsScreenKt$lambda_1$1.INSTANCE, false);
}
