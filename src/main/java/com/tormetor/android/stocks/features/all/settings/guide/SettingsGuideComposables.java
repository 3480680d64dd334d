package com.tormetor.android.stocks.features.all.settings.guide;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds one composable lambda, built once when the class loads and shared by every caller.
 */
public abstract class SettingsGuideComposables {
    public static final androidx.compose.runtime.internal.a settingsGuideLambda1 = g8_2.d(-2058201055,
            ComposableSingletons$SettingsGuideKt$lambda_1$1.INSTANCE, false);
}
