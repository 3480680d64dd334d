package com.tormetor.android.stocks.features.all.glossary.settings;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each composable is created once when the class loads, and all uses share these three instances.
 */
public abstract class SettingsGlossaryLambdas {
    public static final androidx.compose.runtime.internal.a headerComposable = g8_2.d(1187525138,
            ComposableSingletons$SettingsGlossaryKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a bodyComposable = g8_2.d(2008937615,
            ComposableSingletons$SettingsGlossaryKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a footerComposable = g8_2.d(1785886067,
            ComposableSingletons$SettingsGlossaryKt$lambda_3$1.INSTANCE, false);
}
