/*
 * Shares one app-theme screen composable lambda, built once at class load from its generated
 * INSTANCE under a fixed key.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AppThemeScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-510690174, false, ComposableSingletons$AppThemeScreenKt$lambda_1$1.INSTANCE);
}
