/*
 * Exposes one composable lambda instance, built at class load from a singleton lambda object and
 * shared by all callers.
 */
package com.tormetor.android.stocks.features.all.glossary.shared;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GlossaryBalloonComposables {
    public static final androidx.compose.runtime.internal.a balloonComposable = ComposableLambdaKt.composableLambdaInstance(1022731131,
            false, ComposableSingletons$GlossaryBalloonKt$lambda_1$1.INSTANCE);
}
