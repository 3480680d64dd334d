package com.tormetor.android.stocks.features.all.glossary.settings;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both composables are built once at class load and shared by every use.
 */
public abstract class SettingsGlossaryActivityLambdas {
    public static final androidx.compose.runtime.internal.a titleComposable = g8_2.d(-810282145,
            ComposableSingletons$SettingsGlossaryActivityKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a contentComposable = g8_2.d(580044749,
            ComposableSingletons$SettingsGlossaryActivityKt$lambda_2$1.INSTANCE, false);
}
