package com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared composable lambdas for the nationality screen, created once when the class loads.
 */
public abstract class NationalityScreenLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      -1284812169, ComposableSingletons$NationalityScreenKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      -1382919155, ComposableSingletons$NationalityScreenKt$lambda_2$1.INSTANCE, false);
}
