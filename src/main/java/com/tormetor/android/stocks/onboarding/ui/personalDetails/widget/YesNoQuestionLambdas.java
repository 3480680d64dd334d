/*
 * Holds two static composable lambda instances, built once at class load, each from its own
 * integer key and singleton block.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.widget;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class YesNoQuestionLambdas {

  /**
   * false here is the tracked flag.
   */
  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      -1611600825, false, ComposableSingletons$YesNoQuestionKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      -2017644693, false, ComposableSingletons$YesNoQuestionKt$lambda_2$1.INSTANCE);
}
