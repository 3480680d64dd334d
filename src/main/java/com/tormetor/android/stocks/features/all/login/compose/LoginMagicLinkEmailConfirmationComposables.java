package com.tormetor.android.stocks.features.all.login.compose;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Three shared static instances, each created once when this class loads.
 */
public abstract class LoginMagicLinkEmailConfirmationComposables {

    /**
     * Each field is final, so every caller receives the same instance.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-600851614, ComposableSingletons$LoginMagicLinkEmailConfirmationScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(2029046979, ComposableSingletons$LoginMagicLinkEmailConfirmationScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda3 = g8_2.d(-932463143, ComposableSingletons$LoginMagicLinkEmailConfirmationScreenKt$lambda_3$1.INSTANCE, false);
}
