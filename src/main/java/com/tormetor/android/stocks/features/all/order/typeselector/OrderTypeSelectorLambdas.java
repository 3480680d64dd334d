package com.tormetor.android.stocks.features.all.order.typeselector;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each constant wraps one selector-screen lambda instance, built once at class load and reused.
 * All three pass the same trailing false argument.
 */
public abstract class OrderTypeSelectorLambdas {
    public static final androidx.compose.runtime.internal.a orderTypeLambda1 =
            g8_2.d(
                    -839564797,
                    ComposableSingletons$OrderTypeSelectorScreenKt$lambda_1$1.INSTANCE,
                    false
            );


    public static final androidx.compose.runtime.internal.a orderTypeLambda2 =
            g8_2.d(
                    -170685735,
                    ComposableSingletons$OrderTypeSelectorScreenKt$lambda_2$1.INSTANCE,
                    false
            );


    public static final androidx.compose.runtime.internal.a orderTypeLambda3 =
            g8_2.d(
                    -40161482,
                    ComposableSingletons$OrderTypeSelectorScreenKt$lambda_3$1.INSTANCE,
                    false
            );
}
