package com.tormetor.android.stocks.features.raltatec.search;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds only static fields, all four built once when the class loads and then shared. Each number
 * stays paired with the lambda singleton passed beside it; keep the pairs together when editing.
 */
public abstract class SavingsPlanSearchListComposables {

    public static final androidx.compose.runtime.internal.a searchListContentFirst = g8_2.d(
            1693236927, ComposableSingletons$SavingsPlanSearchListKt$lambda_1$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a searchListContentSecond = g8_2.d(
            326369975, ComposableSingletons$SavingsPlanSearchListKt$lambda_2$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a searchListContentThird = g8_2.d(
        -1840944522, ComposableSingletons$SavingsPlanSearchListKt$lambda_3$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a searchListContentFourth = g8_2.d(
        -775101019, ComposableSingletons$SavingsPlanSearchListKt$lambda_4$1.INSTANCE, false
    );
}
