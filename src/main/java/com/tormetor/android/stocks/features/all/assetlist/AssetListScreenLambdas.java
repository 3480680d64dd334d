package com.tormetor.android.stocks.features.all.assetlist;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * All four fields are created once when this class is initialized and reused by every reader.
 */
public abstract class AssetListScreenLambdas {
    public static final androidx.compose.runtime.internal.a
        lambda1 = g8_2.d(289366389, ComposableSingletons$AssetListScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a
        lambda2 = g8_2.d(-1882290407, ComposableSingletons$AssetListScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a
        lambda3 = g8_2.d(601677666, ComposableSingletons$AssetListScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a
        lambda4 = g8_2.d(-840605671, ComposableSingletons$AssetListScreenKt$lambda_4$1.INSTANCE, false);
}
