/*
 * Holds four Compose lambdas, each made once when the class loads by passing a fixed integer,
 * false and a singleton body to composableLambdaInstance.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AlertsListScreenLambdas {

    /**
     * Because the fields are static final, each wrapper is created a single time and every reader
     * gets that same object.
     */
    public static final androidx.compose.runtime.internal.a
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1401825135, false, ComposableSingletons$AlertsListScreenKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1798314287, false, ComposableSingletons$AlertsListScreenKt$lambda_2$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1343547838, false, ComposableSingletons$AlertsListScreenKt$lambda_3$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1225911069, false, ComposableSingletons$AlertsListScreenKt$lambda_4$1.INSTANCE);
}
