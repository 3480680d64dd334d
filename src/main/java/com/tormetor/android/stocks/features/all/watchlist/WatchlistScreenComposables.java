package com.tormetor.android.stocks.features.all.watchlist;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class WatchlistScreenComposables {

    /**
     * Created once at class load and shared by every caller.
     */
    public static final androidx.compose.runtime.internal.a watchlistScreenLambda = g8_2.d(-1826587793, ComposableSingletons$WatchlistScreenKt$lambda_1$1.INSTANCE, false);
}
