/*
 * Holds one shared composable lambda built from a singleton block when the class loads, with its
 * own key and tracking off.
 */
package com.tormetor.android.stocks.features.all.search.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DiscoverSearchBarComposables {
    public static final androidx.compose.runtime.internal.a lambda1;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1080684552, false, ComposableSingletons$DiscoverSearchBarKt$lambda_1$1.INSTANCE);
    }

}
