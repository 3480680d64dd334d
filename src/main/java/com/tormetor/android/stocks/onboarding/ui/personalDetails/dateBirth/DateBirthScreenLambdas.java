package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared composable lambdas for the date of birth screen, created once when the class loads.
 */
public abstract class DateBirthScreenLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      -1427089534, ComposableSingletons$DateBirthScreenKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      -732445524, ComposableSingletons$DateBirthScreenKt$lambda_2$1.INSTANCE, false);
}
