/*
 * Creates three composable lambda instances once at class load, for the header, body and footer.
 * Each one wraps a singleton lambda object under its own fixed integer key, with false as the
 * second argument. Callers share these static instances rather than creating new ones.
 */
package com.tormetor.android.stocks.features.all.glossary.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsGlossaryLambdas {
    public static final androidx.compose.runtime.internal.a headerComposable = ComposableLambdaKt.composableLambdaInstance(1187525138,
            false, ComposableSingletons$SettingsGlossaryKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a bodyComposable = ComposableLambdaKt.composableLambdaInstance(2008937615,
            false, ComposableSingletons$SettingsGlossaryKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a footerComposable = ComposableLambdaKt.composableLambdaInstance(1785886067,
            false, ComposableSingletons$SettingsGlossaryKt$lambda_3$1.INSTANCE);
}
