/*
 * Holds two Compose lambdas built at class load from singleton bodies through
 * composableLambdaInstance; being static final, each is created once and shared.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WatchlistPriceAlertsBlockLambdas {

    public static final androidx.compose.runtime.internal.a
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-241906012, false, ComposableSingletons$WatchlistPriceAlertsBlockKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1258283956, false, ComposableSingletons$WatchlistPriceAlertsBlockKt$lambda_2$1.INSTANCE);
}
