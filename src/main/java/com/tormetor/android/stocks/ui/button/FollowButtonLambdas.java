package com.tormetor.android.stocks.ui.button;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds six composable lambdas for the follow button, created once when the class initializes.
 */
public abstract class FollowButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;

    static {
        // Each field pairs a fixed integer with its singleton INSTANCE. A field is built once here
        // and shared by every use after class initialization.
        lambda1 = g8_2.d(-785918482, ComposableSingletons$FollowButtonComposableKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(-1567108103, ComposableSingletons$FollowButtonComposableKt$lambda_2$1.INSTANCE, false);
        lambda3 = g8_2.d(434240857, ComposableSingletons$FollowButtonComposableKt$lambda_3$1.INSTANCE, false);
        lambda4 = g8_2.d(-2063042172, ComposableSingletons$FollowButtonComposableKt$lambda_4$1.INSTANCE, false);
        lambda5 = g8_2.d(48527887, ComposableSingletons$FollowButtonComposableKt$lambda_5$1.INSTANCE, false);
        lambda6 = g8_2.d(205189999, ComposableSingletons$FollowButtonComposableKt$lambda_6$1.INSTANCE, false);
    }
}
