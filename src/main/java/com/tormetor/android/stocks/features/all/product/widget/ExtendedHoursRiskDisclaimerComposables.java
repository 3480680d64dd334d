package com.tormetor.android.stocks.features.all.product.widget;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class ExtendedHoursRiskDisclaimerComposables {
    /**
     * Built once at class initialization and shared by every reader.
     */
    public static final androidx.compose.runtime.internal.a riskDisclaimerLambda = g8_2.d(-138984173, ComposableSingletons$ExtendedHoursRiskDisclaimerKt$lambda_1$1.INSTANCE, false);
}
