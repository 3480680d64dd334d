package com.tormetor.android.stocks.onboarding.widget.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProgressAppBarLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      -1941001927, false, ComposableSingletons$ProgressAppBarKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      -1631405489, false, ComposableSingletons$ProgressAppBarKt$lambda_2$1.INSTANCE);
}
