/*
 * Builds one Compose lambda from a singleton body when the class loads, so every reader shares
 * that instance.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AlertTopBarLambdas {

    public static final androidx.compose.runtime.internal.a
        lambda1 = ComposableLambdaKt.composableLambdaInstance(222152097, false, ComposableSingletons$AlertTopBarKt$lambda_1$1.INSTANCE);
}
