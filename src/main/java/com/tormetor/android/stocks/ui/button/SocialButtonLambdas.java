package com.tormetor.android.stocks.ui.button;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds three composable lambdas for the social button, created together when the class
 * initializes.
 */
public abstract class SocialButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;

    static {
        lambda1 = g8_2.d(1386031464, ComposableSingletons$SocialButtonKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(486538478,   ComposableSingletons$SocialButtonKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(1258017790,  ComposableSingletons$SocialButtonKt$lambda_3$1.INSTANCE, false);
    }
}
