/*
 * Holds two static composable lambda instances, created once at class initialization, each from a
 * fixed integer key and its block class's INSTANCE singleton.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlaceOfBirthScreenLambdas {

  /**
   * Both pass false as the tracked flag.
   */
  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      -560972556, false, ComposableSingletons$PlaceOfBirthScreenKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      -2135116130, false, ComposableSingletons$PlaceOfBirthScreenKt$lambda_2$1.INSTANCE);
}
