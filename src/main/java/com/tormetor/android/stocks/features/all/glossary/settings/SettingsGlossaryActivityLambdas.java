/*
 * Holds two composable lambda instances, built once at class load from singleton lambda objects,
 * so every caller reuses the same titleComposable and contentComposable.
 */
package com.tormetor.android.stocks.features.all.glossary.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsGlossaryActivityLambdas {
    public static final androidx.compose.runtime.internal.a titleComposable = ComposableLambdaKt.composableLambdaInstance(-810282145,
            false, ComposableSingletons$SettingsGlossaryActivityKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a contentComposable = ComposableLambdaKt.composableLambdaInstance(580044749,
            false, ComposableSingletons$SettingsGlossaryActivityKt$lambda_2$1.INSTANCE);
}
