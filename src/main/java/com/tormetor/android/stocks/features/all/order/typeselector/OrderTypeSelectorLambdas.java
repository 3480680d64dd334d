/*
 * Creates three composable lambda instances during class initialization and exposes them as static
 * finals, each wrapping a singleton block with its own constant key and false as the tracked flag.
 * Because they are static, the same instances are reused by every caller for the life of the
 * process.
 */
package com.tormetor.android.stocks.features.all.order.typeselector;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OrderTypeSelectorLambdas {
    public static final androidx.compose.runtime.internal.a orderTypeLambda1 =
            ComposableLambdaKt.composableLambdaInstance(
                    -839564797,
                    false,
                    ComposableSingletons$OrderTypeSelectorScreenKt$lambda_1$1.INSTANCE
            );


    public static final androidx.compose.runtime.internal.a orderTypeLambda2 =
            ComposableLambdaKt.composableLambdaInstance(
                    -170685735,
                    false,
                    ComposableSingletons$OrderTypeSelectorScreenKt$lambda_2$1.INSTANCE
            );


    public static final androidx.compose.runtime.internal.a orderTypeLambda3 =
            ComposableLambdaKt.composableLambdaInstance(
                    -40161482,
                    false,
                    ComposableSingletons$OrderTypeSelectorScreenKt$lambda_3$1.INSTANCE
            );
}
