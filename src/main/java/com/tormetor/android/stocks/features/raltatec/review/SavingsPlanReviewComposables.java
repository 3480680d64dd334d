package com.tormetor.android.stocks.features.raltatec.review;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class SavingsPlanReviewComposables {

    /**
     * Created once at class load; keep this number with this lambda when editing.
     */
    public static final androidx.compose.runtime.internal.a reviewContent = g8_2.d(
        -142489631, ComposableSingletons$SavingsPlanReviewScreenKt$lambda_1$1.INSTANCE, false
    );
}
