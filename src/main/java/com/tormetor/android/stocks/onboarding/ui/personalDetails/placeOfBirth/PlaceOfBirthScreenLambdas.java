package com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared composable lambdas for the place of birth screen, created once at class load.
 */
public abstract class PlaceOfBirthScreenLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      -560972556, ComposableSingletons$PlaceOfBirthScreenKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      -2135116130, ComposableSingletons$PlaceOfBirthScreenKt$lambda_2$1.INSTANCE, false);
}
