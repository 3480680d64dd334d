/*
 * Creates six composable lambda instances in the static initializer and publishes them as public
 * static final fields. Code that needs one of these lambdas reads the field rather than building a
 * new wrapper. All six are created together the first time any field of this class is touched.
 */
package com.tormetor.android.stocks.ui.button;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FollowButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;

    static {
        // Every call uses its own integer key and passes false as the tracked flag. Field lambdaN
        // wraps lambda_N$1.INSTANCE, so adding a lambda means adding a field and a matching line.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-785918482, false, ComposableSingletons$FollowButtonComposableKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1567108103, false, ComposableSingletons$FollowButtonComposableKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(434240857, false, ComposableSingletons$FollowButtonComposableKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-2063042172, false, ComposableSingletons$FollowButtonComposableKt$lambda_4$1.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(48527887, false, ComposableSingletons$FollowButtonComposableKt$lambda_5$1.INSTANCE);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(205189999, false, ComposableSingletons$FollowButtonComposableKt$lambda_6$1.INSTANCE);
    }
}
