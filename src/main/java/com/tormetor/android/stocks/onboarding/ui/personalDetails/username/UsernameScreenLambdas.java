/*
 * Provides two static composable lambda instances, each created once at class initialization from
 * a distinct integer key and a singleton block class.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.username;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UsernameScreenLambdas {

  /**
   * Both pass false for the tracked flag.
   */
  public static final androidx.compose.runtime.internal.a f$lambda$1 = ComposableLambdaKt.composableLambdaInstance(
      976120309, false, ComposableSingletons$UsernameScreenKt$lambda_1$1.INSTANCE);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = ComposableLambdaKt.composableLambdaInstance(
      570212383, false, ComposableSingletons$UsernameScreenKt$lambda_2$1.INSTANCE);
}
