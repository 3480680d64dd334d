/*
 * Holds five static composable lambda instances, each created once at class load by pairing a
 * fixed integer key with the INSTANCE singleton of its own block class.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WelcomeStoryScreenLambdas {

  /**
   * The integer passed first is the lambda's key and differs across all five fields; the false
   * argument is the tracked flag, left off for every one of them.
   */
  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      252586094, false, ComposableSingletons$WelcomeStoryScreenKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      -34170602, false, ComposableSingletons$WelcomeStoryScreenKt$lambda_2$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$3 = ComposableLambdaKt.composableLambdaInstance(
      -2011223329, false, ComposableSingletons$WelcomeStoryScreenKt$lambda_3$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$4 = ComposableLambdaKt.composableLambdaInstance(
      -1031096074, false, ComposableSingletons$WelcomeStoryScreenKt$lambda_4$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$5 = ComposableLambdaKt.composableLambdaInstance(
      -1780779942, false, ComposableSingletons$WelcomeStoryScreenKt$lambda_5$1.INSTANCE);
}
