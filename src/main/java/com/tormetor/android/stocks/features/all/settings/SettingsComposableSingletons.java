/*
 * Shares one composable lambda for the settings composables. It is built once at class load from
 * the generated lambda's INSTANCE, under a fixed key, with tracking off.
 */
package com.tormetor.android.stocks.features.all.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposableSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-1116418127, false, ComposableSingletons$SettingsComposablesKt$lambda_1$1.INSTANCE);
}
