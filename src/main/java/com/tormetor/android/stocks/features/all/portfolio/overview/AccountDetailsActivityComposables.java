package com.tormetor.android.stocks.features.all.portfolio.overview;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * All three fields are built once at class load and shared, each with a distinct integer key and
 * its own lambda singleton.
 */
public abstract class AccountDetailsActivityComposables {
    public static final androidx.compose.runtime.internal.a accountDetailsActivityLambda1 = g8_2.d(926093445, ComposableSingletons$AccountDetailsActivityKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsActivityLambda2 = g8_2.d(1677519761, ComposableSingletons$AccountDetailsActivityKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a accountDetailsActivityLambda3 = g8_2.d(1667907043, ComposableSingletons$AccountDetailsActivityKt$lambda_3$1.INSTANCE, false);
}
