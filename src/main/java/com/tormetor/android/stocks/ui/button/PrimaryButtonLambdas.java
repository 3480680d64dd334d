/*
 * Holds fifteen composable lambda instances as public static final fields, all built in one static
 * initializer. The JVM runs that initializer once, under the class initialization lock, the first
 * time any field is read. Every thread therefore sees the same fully built instances. If creating
 * any one of them throws, initialization of the whole class fails. Later reads of any field then
 * fail as well.
 */
package com.tormetor.android.stocks.ui.button;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PrimaryButtonLambdas {
    /**
     * Each field is final and assigned exactly once below. Its index N names the lambda_N class
     * whose INSTANCE it wraps.
     */
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;
    public static final androidx.compose.runtime.internal.a lambda8;
    public static final androidx.compose.runtime.internal.a lambda9;
    public static final androidx.compose.runtime.internal.a lambda10;
    public static final androidx.compose.runtime.internal.a lambda11;
    public static final androidx.compose.runtime.internal.a lambda12;
    public static final androidx.compose.runtime.internal.a lambda13;
    public static final androidx.compose.runtime.internal.a lambda14;
    public static final androidx.compose.runtime.internal.a lambda15;

    static {
        // Each call supplies an integer key unique within this class and false for the tracked
        // flag. The assignments run top to bottom, so lambda1 is built first and lambda15 last.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-556421728, false, ComposableSingletons$PrimaryButtonKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-160214055, false, ComposableSingletons$PrimaryButtonKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-560013477, false, ComposableSingletons$PrimaryButtonKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-1194344830, false, ComposableSingletons$PrimaryButtonKt$lambda_4$1.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(825159936, false, ComposableSingletons$PrimaryButtonKt$lambda_5$1.INSTANCE);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(1891321977, false, ComposableSingletons$PrimaryButtonKt$lambda_6$1.INSTANCE);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-2094093941, false, ComposableSingletons$PrimaryButtonKt$lambda_7$1.INSTANCE);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(-1184040023, false, ComposableSingletons$PrimaryButtonKt$lambda_8$1.INSTANCE);
        lambda9 = ComposableLambdaKt.composableLambdaInstance(1774203990, false, ComposableSingletons$PrimaryButtonKt$lambda_9$1.INSTANCE);
        lambda10 = ComposableLambdaKt.composableLambdaInstance(-1381452929, false, ComposableSingletons$PrimaryButtonKt$lambda_10$1.INSTANCE);
        lambda11 = ComposableLambdaKt.composableLambdaInstance(-1132007855, false, ComposableSingletons$PrimaryButtonKt$lambda_11$1.INSTANCE);
        lambda12 = ComposableLambdaKt.composableLambdaInstance(324812957, false, ComposableSingletons$PrimaryButtonKt$lambda_12$1.INSTANCE);
        lambda13 = ComposableLambdaKt.composableLambdaInstance(-20102788, false, ComposableSingletons$PrimaryButtonKt$lambda_13$1.INSTANCE);
        lambda14 = ComposableLambdaKt.composableLambdaInstance(574258031, false, ComposableSingletons$PrimaryButtonKt$lambda_14$1.INSTANCE);
        // The last entry follows the same pattern. A new lambda needs its own field, a new unique
        // key and its own lambda class.
        lambda15 = ComposableLambdaKt.composableLambdaInstance(1923327402, false, ComposableSingletons$PrimaryButtonKt$lambda_15$1.INSTANCE);
    }
}
