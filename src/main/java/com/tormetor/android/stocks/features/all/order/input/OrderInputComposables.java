package com.tormetor.android.stocks.features.all.order.input;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Static finals, created once when the class loads, so each lambda is one instance reused on every
 * use.
 */
public abstract class OrderInputComposables {

    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-71064767, ComposableSingletons$OrderInputScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(-110901153, ComposableSingletons$OrderInputScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = g8_2.d(-1860089032, ComposableSingletons$OrderInputScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda4 = g8_2.d(1303118575, ComposableSingletons$OrderInputScreenKt$lambda_4$1.INSTANCE, false);
}
