package com.tormetor.android.stocks.onboarding.ui.welcome;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Five shared composable lambdas for the welcome story screen, each built once at class load. Each
 * field number matches the number of the lambda it holds, so keep the integer and lambda of each
 * pair together.
 */
public abstract class WelcomeStoryScreenLambdas {

  public static final androidx.compose.runtime.internal.a f$lambda$1 = g8_2.d(
      252586094, ComposableSingletons$WelcomeStoryScreenKt$lambda_1$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$2 = g8_2.d(
      -34170602, ComposableSingletons$WelcomeStoryScreenKt$lambda_2$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$3 = g8_2.d(
      -2011223329, ComposableSingletons$WelcomeStoryScreenKt$lambda_3$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$4 = g8_2.d(
      -1031096074, ComposableSingletons$WelcomeStoryScreenKt$lambda_4$1.INSTANCE, false);
  public static final androidx.compose.runtime.internal.a f$lambda$5 = g8_2.d(
      -1780779942, ComposableSingletons$WelcomeStoryScreenKt$lambda_5$1.INSTANCE, false);
}
