package com.tormetor.android.stocks.features.all.alert.detail.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Both fields are created once at class initialization and shared by all readers.
 */
public abstract class NotificationsRequestLambdas {

    public static final androidx.compose.runtime.internal.a
        lambda1 = g8_2.d(609052354, ComposableSingletons$NotificationsRequestKt$lambda_1$1.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a
        lambda2 = g8_2.d(693683036, ComposableSingletons$NotificationsRequestKt$lambda_2$1.INSTANCE, false);
}
