package com.tormetor.android.stocks.onboarding.ui.personalDetails.gender;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared composable lambdas for the gender screen, created once when the class loads.
 */
public abstract class GenderScreenLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      -691420332, ComposableSingletons$GenderScreenKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      -1665418242, ComposableSingletons$GenderScreenKt$lambda_2$1.INSTANCE, false);
}
