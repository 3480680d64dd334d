package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared composable lambdas for the dual nationality screen, each built once when the class
 * loads.
 */
public abstract class DualNationalityScreenLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      -1321375085, ComposableSingletons$DualNationalityScreenKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      -630241239, ComposableSingletons$DualNationalityScreenKt$lambda_2$1.INSTANCE, false);
}
