/*
 * Holds one static composable lambda instance for the watchlist screen, created once at class load
 * from its singleton lambda body.
 */
package com.tormetor.android.stocks.features.all.watchlist;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WatchlistScreenComposables {

    public static final androidx.compose.runtime.internal.a watchlistScreenLambda = ComposableLambdaKt.composableLambdaInstance(-1826587793, false, ComposableSingletons$WatchlistScreenKt$lambda_1$1.INSTANCE);
}
