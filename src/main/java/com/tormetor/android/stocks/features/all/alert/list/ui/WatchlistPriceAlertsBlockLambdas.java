package com.tormetor.android.stocks.features.all.alert.list.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both fields are created once at class initialization and then shared by every reader.
 */
public abstract class WatchlistPriceAlertsBlockLambdas {

    public static final androidx.compose.runtime.internal.a
        lambda1 = g8_2.d(-241906012, ComposableSingletons$WatchlistPriceAlertsBlockKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a
        lambda2 = g8_2.d(1258283956, ComposableSingletons$WatchlistPriceAlertsBlockKt$lambda_2$1.INSTANCE, false);
}
