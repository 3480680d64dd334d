/*
 * Holds four composable lambda instances, each wrapping a singleton lambda object. Static fields
 * create them once, when the class loads, so every use shares the same instance. The second
 * argument, false, creates them untracked.
 */
package com.tormetor.android.stocks.features.all.order.input;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OrderInputComposables {

    /**
     * The first argument is the key each instance is created with.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(-71064767, false, ComposableSingletons$OrderInputScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(-110901153, false, ComposableSingletons$OrderInputScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda3 = ComposableLambdaKt.composableLambdaInstance(-1860089032, false, ComposableSingletons$OrderInputScreenKt$lambda_3$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a lambda4 = ComposableLambdaKt.composableLambdaInstance(1303118575, false, ComposableSingletons$OrderInputScreenKt$lambda_4$1.INSTANCE);
}
