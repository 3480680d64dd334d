package com.tormetor.android.stocks.features.all.debug;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class FeatureToggleComposables {
   public static final androidx.compose.runtime.internal.a lambda1Composable;
   public static final androidx.compose.runtime.internal.a lambda2Composable;

   static {
      // Both composable singletons are created once at class load and reused by every caller.
      lambda1Composable = g8_2.d(363393140, ComposableSingletons$FeaturesToggleScreenKt$lambda_1$1.INSTANCE, false);
      lambda2Composable = g8_2.d(62849938, ComposableSingletons$FeaturesToggleScreenKt$lambda_2$1.INSTANCE, false);
   }
}
