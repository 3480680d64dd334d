package com.tormetor.android.stocks.features.all.order.review;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each field wraps one ComposableSingletons lambda instance, created once when this class is
 * initialized and then shared by every reader.
 */
public abstract class OrderReviewLambdas {
  public static final androidx.compose.runtime.internal.a orderReviewLambda1 = g8_2.d(596454365, ComposableSingletons$OrderReviewScreenKt$lambda_1$1.INSTANCE, false);


  public static final androidx.compose.runtime.internal.a orderReviewLambda2 = g8_2.d(881036659, ComposableSingletons$OrderReviewScreenKt$lambda_2$1.INSTANCE, false);


  public static final androidx.compose.runtime.internal.a orderReviewLambda3 = g8_2.d(864358326, ComposableSingletons$OrderReviewScreenKt$lambda_3$1.INSTANCE, false);


  public static final androidx.compose.runtime.internal.a orderReviewLambda4 = g8_2.d(-911338041, ComposableSingletons$OrderReviewScreenKt$lambda_4$1.INSTANCE, false);
}
