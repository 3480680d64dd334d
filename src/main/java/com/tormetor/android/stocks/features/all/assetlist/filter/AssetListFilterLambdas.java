package com.tormetor.android.stocks.features.all.assetlist.filter;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class AssetListFilterLambdas {
    /**
     * Each field is built once when the class loads and then shared; keep each number paired with
     * its lambda.
     */
    public static final androidx.compose.runtime.internal.a a = g8_2.d(-1831793092, ComposableSingletons$AssetListFilterKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a b = g8_2.d(-1917634219, ComposableSingletons$AssetListFilterKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a c = g8_2.d(-2049873675, ComposableSingletons$AssetListFilterKt$lambda_3$1.INSTANCE, false);
}
