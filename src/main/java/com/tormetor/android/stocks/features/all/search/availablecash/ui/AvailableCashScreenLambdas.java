package com.tormetor.android.stocks.features.all.search.availablecash.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Eleven static fields, each built once when the class loads and then shared by every use. Each
 * pairs its own fixed number with the INSTANCE of the ComposableSingletons class that has the same
 * index, and all of them pass false as the last argument.
 */
public abstract class AvailableCashScreenLambdas {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(1018476, ComposableSingletons$AvailableCashScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(1070209880, ComposableSingletons$AvailableCashScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda3 = g8_2.d(-1738159368, ComposableSingletons$AvailableCashScreenKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda4 = g8_2.d(-462464678, ComposableSingletons$AvailableCashScreenKt$lambda_4$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda5 = g8_2.d(-1409961611, ComposableSingletons$AvailableCashScreenKt$lambda_5$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda6 = g8_2.d(793214380, ComposableSingletons$AvailableCashScreenKt$lambda_6$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda7 = g8_2.d(1956795565, ComposableSingletons$AvailableCashScreenKt$lambda_7$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda8 = g8_2.d(-1174590546, ComposableSingletons$AvailableCashScreenKt$lambda_8$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda9 = g8_2.d(1849846700, ComposableSingletons$AvailableCashScreenKt$lambda_9$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda10 = g8_2.d(1683097123, ComposableSingletons$AvailableCashScreenKt$lambda_10$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a lambda11 = g8_2.d(-1190338579, ComposableSingletons$AvailableCashScreenKt$lambda_11$1.INSTANCE, false);
}
