/*
 * Creates four composable lambda instances once, during class initialization, and exposes them as
 * static finals so every caller shares the same objects. Each wraps a singleton block with its own
 * constant key and passes false as the tracked flag.
 */
package com.tormetor.android.stocks.features.all.order.review;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OrderReviewLambdas {
  public static final androidx.compose.runtime.internal.a orderReviewLambda1 = ComposableLambdaKt.composableLambdaInstance(596454365, false, ComposableSingletons$OrderReviewScreenKt$lambda_1$1.INSTANCE);


  public static final androidx.compose.runtime.internal.a orderReviewLambda2 = ComposableLambdaKt.composableLambdaInstance(881036659, false, ComposableSingletons$OrderReviewScreenKt$lambda_2$1.INSTANCE);


  public static final androidx.compose.runtime.internal.a orderReviewLambda3 = ComposableLambdaKt.composableLambdaInstance(864358326, false, ComposableSingletons$OrderReviewScreenKt$lambda_3$1.INSTANCE);


  public static final androidx.compose.runtime.internal.a orderReviewLambda4 = ComposableLambdaKt.composableLambdaInstance(-911338041, false, ComposableSingletons$OrderReviewScreenKt$lambda_4$1.INSTANCE);
}
