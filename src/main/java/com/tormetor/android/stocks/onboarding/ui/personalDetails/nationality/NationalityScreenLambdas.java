/*
 * Stores two composable lambda instances as static fields, each created once at class load from a
 * distinct integer key and a singleton block.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NationalityScreenLambdas {

  /**
   * false is the tracked flag for both.
   */
  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      -1284812169, false, ComposableSingletons$NationalityScreenKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      -1382919155, false, ComposableSingletons$NationalityScreenKt$lambda_2$1.INSTANCE);
}
