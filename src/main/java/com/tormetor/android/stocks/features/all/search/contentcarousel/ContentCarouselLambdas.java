/*
 * Holds two composable lambda instances. Each is built once when the class initializes and is then
 * shared by every read of its static field.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentCarouselLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-1790022973, false, ComposableSingletons$ContentCarouselScreenKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(1438133109, false, ComposableSingletons$ContentCarouselScreenKt$lambda_2$1.INSTANCE);
}
