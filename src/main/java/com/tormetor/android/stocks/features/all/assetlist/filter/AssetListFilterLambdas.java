/*
 * Keeps three composable lambdas for the asset list filter in static fields, created once when the
 * class loads and shared by every reader.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AssetListFilterLambdas {
    /**
     * Each field wraps its singleton block under its own fixed integer key, with tracking off.
     */
    public static final androidx.compose.runtime.internal.a a = ComposableLambdaKt.composableLambdaInstance(-1831793092, false, ComposableSingletons$AssetListFilterKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a b = ComposableLambdaKt.composableLambdaInstance(-1917634219, false, ComposableSingletons$AssetListFilterKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a c = ComposableLambdaKt.composableLambdaInstance(-2049873675, false, ComposableSingletons$AssetListFilterKt$lambda_3$1.INSTANCE);
}
