/*
 * Shares one settings-screen composable lambda, created once at class load from its generated
 * INSTANCE under a fixed key.
 */
package com.tormetor.android.stocks.features.all.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(684154548, false, ComposableSingletons$SettingsScreenKt$lambda_1$1.INSTANCE);
}
