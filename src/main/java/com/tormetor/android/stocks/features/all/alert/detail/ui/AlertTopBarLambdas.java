package com.tormetor.android.stocks.features.all.alert.detail.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Created once at class initialization and shared by all readers.
 */
public abstract class AlertTopBarLambdas {

    public static final androidx.compose.runtime.internal.a
        lambda1 = g8_2.d(222152097, ComposableSingletons$AlertTopBarKt$lambda_1$1.INSTANCE, false);
}
