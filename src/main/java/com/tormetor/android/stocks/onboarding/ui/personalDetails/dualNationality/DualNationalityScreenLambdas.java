/*
 * Keeps two composable lambda instances in static fields, built once when the class loads by
 * pairing a distinct integer key with a singleton block.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DualNationalityScreenLambdas {

  /**
   * Both fields pass false as the tracked flag.
   */
  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      -1321375085, false, ComposableSingletons$DualNationalityScreenKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      -630241239, false, ComposableSingletons$DualNationalityScreenKt$lambda_2$1.INSTANCE);
}
