package com.tormetor.android.stocks.features.all.portfolio.overview;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * All nine fields are built once when the class first loads and are shared afterwards. Each pairs
 * a distinct integer key with one lambda singleton, and every one passes false as the third
 * argument.
 */
public abstract class AccountDetailsScreenComposables {
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda1 = g8_2.d(-255990506, ComposableSingletons$AccountDetailsScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda2 = g8_2.d(323696125, ComposableSingletons$AccountDetailsScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda3 = g8_2.d(1025630718, ComposableSingletons$AccountDetailsScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda4 = g8_2.d(-118670673, ComposableSingletons$AccountDetailsScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda5 = g8_2.d(-1442768104, ComposableSingletons$AccountDetailsScreenKt$lambda_5$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda6 = g8_2.d(1933196663, ComposableSingletons$AccountDetailsScreenKt$lambda_6$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda7 = g8_2.d(-1826601303, ComposableSingletons$AccountDetailsScreenKt$lambda_7$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda8 = g8_2.d(929316636, ComposableSingletons$AccountDetailsScreenKt$lambda_8$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsScreenLambda9 = g8_2.d(1965224501, ComposableSingletons$AccountDetailsScreenKt$lambda_9$1.INSTANCE, false);
}
