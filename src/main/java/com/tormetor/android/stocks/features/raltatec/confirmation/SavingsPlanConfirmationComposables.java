package com.tormetor.android.stocks.features.raltatec.confirmation;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds only static fields, each built once when the class loads. Each number stays paired with
 * the lambda singleton passed beside it.
 */
public abstract class SavingsPlanConfirmationComposables {

    public static final androidx.compose.runtime.internal.a confirmationContentFirst = g8_2.d(
        -712152093, ComposableSingletons$SavingsPlanAutomaticConfirmationScreenKt$lambda_1$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a confirmationContentSecond = g8_2.d(
        -272820874, ComposableSingletons$SavingsPlanAutomaticConfirmationScreenKt$lambda_2$1.INSTANCE, false
    );
}
