package com.tormetor.android.stocks.onboarding.ui.personalDetails.username;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds shared composable lambdas for the username screen, created once when the class loads.
 */
public abstract class UsernameScreenLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      976120309, ComposableSingletons$UsernameScreenKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      570212383, ComposableSingletons$UsernameScreenKt$lambda_2$1.INSTANCE, false);
}
