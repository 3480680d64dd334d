/*
 * Creates three composable lambda instances once, at class initialization, and shares them through
 * public static final fields.
 */
package com.tormetor.android.stocks.ui.button;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SocialButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;

    static {
        // Each call passes its own integer key and false as the tracked flag. lambda1 to lambda3
        // wrap the lambda_1 to lambda_3 classes in order.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1386031464, false, ComposableSingletons$SocialButtonKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(486538478,   false, ComposableSingletons$SocialButtonKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1258017790,  false, ComposableSingletons$SocialButtonKt$lambda_3$1.INSTANCE);
    }
}
