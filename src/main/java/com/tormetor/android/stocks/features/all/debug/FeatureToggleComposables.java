/*
 * Holds two Compose lambdas for the features toggle screen, both built once in the static
 * initializer and then shared as static fields.
 */
package com.tormetor.android.stocks.features.all.debug;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FeatureToggleComposables {
   public static final androidx.compose.runtime.internal.a lambda1Composable;
   public static final androidx.compose.runtime.internal.a lambda2Composable;

   static {
      // Each lambda gets its own key and is created with tracked set to false.
      lambda1Composable = ComposableLambdaKt.composableLambdaInstance(363393140, false, ComposableSingletons$FeaturesToggleScreenKt$lambda_1$1.INSTANCE);
      lambda2Composable = ComposableLambdaKt.composableLambdaInstance(62849938, false, ComposableSingletons$FeaturesToggleScreenKt$lambda_2$1.INSTANCE);
   }
}
