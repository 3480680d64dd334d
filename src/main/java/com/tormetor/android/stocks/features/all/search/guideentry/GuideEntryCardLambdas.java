package com.tormetor.android.stocks.features.all.search.guideentry;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both fields are created once at class load and reused by every caller.
 */
public abstract class GuideEntryCardLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(1398717482, ComposableSingletons$GuideEntryCardKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(174969013, ComposableSingletons$GuideEntryCardKt$lambda_2$1.INSTANCE, false);
}
