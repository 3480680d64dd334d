/*
 * Holds two static composable lambda instances, each created once at class initialization from a
 * fixed integer key and the INSTANCE singleton of its block class.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DateBirthScreenLambdas {

  /**
   * The false argument is the tracked flag, left off here.
   */
  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      -1427089534, false, ComposableSingletons$DateBirthScreenKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      -732445524, false, ComposableSingletons$DateBirthScreenKt$lambda_2$1.INSTANCE);
}
