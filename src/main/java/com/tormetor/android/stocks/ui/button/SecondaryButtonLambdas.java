/*
 * Creates seven composable lambda instances when the class is initialized and exposes them as
 * public static final fields. Callers share one instance per lambda for the life of the class. All
 * seven are built together, so the first read of any field creates the whole set.
 */
package com.tormetor.android.stocks.ui.button;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecondaryButtonLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;

    static {
        // Each line pairs a distinct integer key with false for the tracked flag. Field lambdaN
        // wraps lambda_N$1.INSTANCE.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1734940608, false, ComposableSingletons$SecondaryButtonKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1544573465, false, ComposableSingletons$SecondaryButtonKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-573434010, false, ComposableSingletons$SecondaryButtonKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-1259093043, false, ComposableSingletons$SecondaryButtonKt$lambda_4$1.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-320752462, false, ComposableSingletons$SecondaryButtonKt$lambda_5$1.INSTANCE);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-1276728302, false, ComposableSingletons$SecondaryButtonKt$lambda_6$1.INSTANCE);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(265878149, false, ComposableSingletons$SecondaryButtonKt$lambda_7$1.INSTANCE);
    }
}
