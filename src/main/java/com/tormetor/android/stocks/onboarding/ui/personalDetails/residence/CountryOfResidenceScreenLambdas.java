package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared composable lambdas for the country of residence screen, each built once at class
 * load.
 */
public abstract class CountryOfResidenceScreenLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      -827591691, ComposableSingletons$CountryOfResidenceScreenKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      -1272791649, ComposableSingletons$CountryOfResidenceScreenKt$lambda_2$1.INSTANCE, false);
}
