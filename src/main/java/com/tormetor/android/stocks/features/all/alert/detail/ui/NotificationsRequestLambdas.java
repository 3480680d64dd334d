/*
 * Holds two Compose lambdas, each created once at class load from a singleton body, a fixed
 * integer and false, so all uses share them.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NotificationsRequestLambdas {

    public static final androidx.compose.runtime.internal.a
        lambda1 = ComposableLambdaKt.composableLambdaInstance(609052354, false, ComposableSingletons$NotificationsRequestKt$lambda_1$1.INSTANCE);

    public static final androidx.compose.runtime.internal.a
        lambda2 = ComposableLambdaKt.composableLambdaInstance(693683036, false, ComposableSingletons$NotificationsRequestKt$lambda_2$1.INSTANCE);
}
