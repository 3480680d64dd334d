package com.tormetor.android.stocks.onboarding.ui.personalDetails.widget;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared composable lambdas for the yes/no question widget, created once at class load.
 */
public abstract class YesNoQuestionLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      -1611600825, ComposableSingletons$YesNoQuestionKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      -2017644693, ComposableSingletons$YesNoQuestionKt$lambda_2$1.INSTANCE, false);
}
