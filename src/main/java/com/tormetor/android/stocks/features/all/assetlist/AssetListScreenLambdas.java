/*
 * Holds four Compose lambdas, each made a single time at class load from a singleton body, a fixed
 * integer and false, then shared by every reader.
 */
package com.tormetor.android.stocks.features.all.assetlist;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AssetListScreenLambdas {
    /**
     * Each field wraps a different singleton body and none reads another, so their initialization
     * order has no effect on the results.
     */
    public static final androidx.compose.runtime.internal.a
        lambda1 = ComposableLambdaKt.composableLambdaInstance(289366389, false, ComposableSingletons$AssetListScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1882290407, false, ComposableSingletons$AssetListScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a
        lambda3 = ComposableLambdaKt.composableLambdaInstance(601677666, false, ComposableSingletons$AssetListScreenKt$lambda_3$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-840605671, false, ComposableSingletons$AssetListScreenKt$lambda_4$1.INSTANCE);
}
