package com.tormetor.android.stocks.features.raltatec.search;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds only static fields, all three built once when the class loads. Each number stays paired
 * with its lambda singleton.
 */
public abstract class SavingsPlanSearchComposables {

    public static final androidx.compose.runtime.internal.a searchContentFirst = g8_2.d(
        -1493182334, ComposableSingletons$SavingsPlanSearchScreenKt$lambda_1$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a searchContentSecond = g8_2.d(
        1646296679, ComposableSingletons$SavingsPlanSearchScreenKt$lambda_2$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a searchContentThird = g8_2.d(
        7313327, ComposableSingletons$SavingsPlanSearchScreenKt$lambda_3$1.INSTANCE, false
    );
}
