/*
 * Creates four composable lambda instances once, at class initialization, and shares them through
 * public static final fields. The first read of any field builds all four.
 */
package com.tormetor.android.stocks.ui.chip;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChipLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;

    static {
        // Each call uses a distinct integer key and false as the tracked flag. lambda1 to lambda4
        // wrap the matching lambda_1 to lambda_4 classes.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-438429625, false, ComposableSingletons$ChipKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(985640488,  false, ComposableSingletons$ChipKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-805896214, false, ComposableSingletons$ChipKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-1083847725, false, ComposableSingletons$ChipKt$lambda_4$1.INSTANCE);
    }
}
