/*
 * Keeps one composable lambda that is created once at class load and reused by every caller, with
 * tracking turned off.
 */
package com.tormetor.android.stocks.features.all.search.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DiscoverScreenComposables {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1473439760, false, ComposableSingletons$DiscoverScreenKt$lambda_1$1.INSTANCE);
    }

}
