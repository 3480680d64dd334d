package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class SourceOfFundsComposables {
    /**
     * Built once when the class loads and shared by every reader of this field.
     */
    public static final androidx.compose.runtime.internal.a sourceOfFundsComposable = g8_2.d(-1629871426, ComposableSingletons$SourceOfFundsActivityKt$lambda_1$1.INSTANCE, false);
}
