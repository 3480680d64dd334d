package com.tormetor.android.stocks.features.raltatec.explore.category.list;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Abstract and holding only static fields. Both values are built once at class load, each number
 * paired with its lambda.
 */
public abstract class PlansCategoryListComposables {

    public static final androidx.compose.runtime.internal.a categoryListContentFirst = g8_2.d(
        1176973981, ComposableSingletons$PlansCategoryListScreenKt$lambda_1$1.INSTANCE, false
    );

    public static final androidx.compose.runtime.internal.a categoryListContentSecond = g8_2.d(
        -911593095, ComposableSingletons$PlansCategoryListScreenKt$lambda_2$1.INSTANCE, false
    );
}
