/*
 * Keeps two composable lambda instances in static fields, each built once when the class loads
 * from its own integer key and a singleton block object.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CountryOfResidenceScreenLambdas {

  /**
   * The false argument is the tracked flag.
   */
  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      -827591691, false, ComposableSingletons$CountryOfResidenceScreenKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      -1272791649, false, ComposableSingletons$CountryOfResidenceScreenKt$lambda_2$1.INSTANCE);
}
