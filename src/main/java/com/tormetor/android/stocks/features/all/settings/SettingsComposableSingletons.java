package com.tormetor.android.stocks.features.all.settings;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Built once when the class loads and shared by every reader of lambda1.
 */
public abstract class SettingsComposableSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-1116418127, ComposableSingletons$SettingsComposablesKt$lambda_1$1.INSTANCE, false);
}
