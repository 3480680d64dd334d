package com.tormetor.android.stocks.features.all.portfolio;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class AccountCardComposables {
    /**
     * Built once when the class loads and shared by every use afterwards.
     */
    public static final androidx.compose.runtime.internal.a accountCardLambda = g8_2.d(-996755382, ComposableSingletons$AccountCardKt$lambda_1$1.INSTANCE, false);
}
