package com.tormetor.android.stocks.onboarding.widget.compose;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class ProgressAppBarLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      -1941001927, ComposableSingletons$ProgressAppBarKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      -1631405489, ComposableSingletons$ProgressAppBarKt$lambda_2$1.INSTANCE, false);
}
