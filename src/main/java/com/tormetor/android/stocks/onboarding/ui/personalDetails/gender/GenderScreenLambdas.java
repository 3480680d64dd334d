/*
 * Provides two static composable lambda instances, each made once at class load from its own
 * integer key and singleton block object.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.gender;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GenderScreenLambdas {

  /**
   * The second argument, false, is the tracked flag.
   */
  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      -691420332, false, ComposableSingletons$GenderScreenKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      -1665418242, false, ComposableSingletons$GenderScreenKt$lambda_2$1.INSTANCE);
}
