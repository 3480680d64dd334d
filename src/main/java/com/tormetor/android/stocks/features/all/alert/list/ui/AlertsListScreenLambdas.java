package com.tormetor.android.stocks.features.all.alert.list.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * All four fields are created once when this class is initialized, and every reader gets the same
 * shared instance.
 */
public abstract class AlertsListScreenLambdas {

    public static final androidx.compose.runtime.internal.a
        lambda1 = g8_2.d(-1401825135, ComposableSingletons$AlertsListScreenKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a
        lambda2 = g8_2.d(1798314287, ComposableSingletons$AlertsListScreenKt$lambda_2$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a
        lambda3 = g8_2.d(1343547838, ComposableSingletons$AlertsListScreenKt$lambda_3$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a
        lambda4 = g8_2.d(1225911069, ComposableSingletons$AlertsListScreenKt$lambda_4$1.INSTANCE, false);
}
