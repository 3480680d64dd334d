/*
 * Keeps the review screen's composable lambda, created once at class load and shared by every use.
 */
package com.tormetor.android.stocks.features.raltatec.review;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SavingsPlanReviewComposables {

    public static final androidx.compose.runtime.internal.a reviewContent = ComposableLambdaKt.composableLambdaInstance(
        -142489631, false, ComposableSingletons$SavingsPlanReviewScreenKt$lambda_1$1.INSTANCE
    );
}
