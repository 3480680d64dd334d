/*
 * Exposes one composable lambda instance, built at class load from a singleton lambda object and
 * shared by all callers.
 */
package com.tormetor.android.stocks.features.all.glossary.shared;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GlossaryCardComposables {
    public static final androidx.compose.runtime.internal.a cardComposable = ComposableLambdaKt.composableLambdaInstance(1889884291,
            false, ComposableSingletons$GlossaryCardKt$lambda_1$1.INSTANCE);
}
