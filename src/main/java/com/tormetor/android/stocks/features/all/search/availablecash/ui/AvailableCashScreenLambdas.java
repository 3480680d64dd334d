/*
 * Holds eleven composable lambda instances, lambda1 to lambda11. Each is built once when the class
 * initializes and is then shared, so every read of a field returns the same object.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AvailableCashScreenLambdas {
    /**
     * Each field passes its own distinct integer key, the flag false and the INSTANCE of the body
     * with the same number, so lambda1 uses body lambda_1 and lambda11 uses body lambda_11.
     */
    public static final androidx.compose.runtime.internal.a lambda1 = ComposableLambdaKt.composableLambdaInstance(1018476, false, ComposableSingletons$AvailableCashScreenKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda2 = ComposableLambdaKt.composableLambdaInstance(1070209880, false, ComposableSingletons$AvailableCashScreenKt$lambda_2$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda3 = ComposableLambdaKt.composableLambdaInstance(-1738159368, false, ComposableSingletons$AvailableCashScreenKt$lambda_3$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda4 = ComposableLambdaKt.composableLambdaInstance(-462464678, false, ComposableSingletons$AvailableCashScreenKt$lambda_4$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda5 = ComposableLambdaKt.composableLambdaInstance(-1409961611, false, ComposableSingletons$AvailableCashScreenKt$lambda_5$1.INSTANCE);

    /**
     * Static initializers run in declaration order, so lambda1 through lambda11 are created in
     * that order during class initialization.
     */
    public static final androidx.compose.runtime.internal.a lambda6 = ComposableLambdaKt.composableLambdaInstance(793214380, false, ComposableSingletons$AvailableCashScreenKt$lambda_6$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda7 = ComposableLambdaKt.composableLambdaInstance(1956795565, false, ComposableSingletons$AvailableCashScreenKt$lambda_7$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda8 = ComposableLambdaKt.composableLambdaInstance(-1174590546, false, ComposableSingletons$AvailableCashScreenKt$lambda_8$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda9 = ComposableLambdaKt.composableLambdaInstance(1849846700, false, ComposableSingletons$AvailableCashScreenKt$lambda_9$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda10 = ComposableLambdaKt.composableLambdaInstance(1683097123, false, ComposableSingletons$AvailableCashScreenKt$lambda_10$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a lambda11 = ComposableLambdaKt.composableLambdaInstance(-1190338579, false, ComposableSingletons$AvailableCashScreenKt$lambda_11$1.INSTANCE);
}
