/*
 * Holds two composable lambda instances. Each is created once at class initialization and is then
 * shared by every read of its static field.
 */
package com.tormetor.android.stocks.features.all.search.guideentry;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GuideEntryCardLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(1398717482, false, ComposableSingletons$GuideEntryCardKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(174969013, false, ComposableSingletons$GuideEntryCardKt$lambda_2$1.INSTANCE);
}
