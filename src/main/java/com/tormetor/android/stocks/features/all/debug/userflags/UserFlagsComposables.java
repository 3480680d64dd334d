/*
 * Holds two Compose lambdas for the debug user flags screen, both built once in the static
 * initializer and then shared as static fields.
 */
package com.tormetor.android.stocks.features.all.debug.userflags;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UserFlagsComposables {
   public static final androidx.compose.runtime.internal.a lambda1Composable;
   public static final androidx.compose.runtime.internal.a lambda2Composable;

   static {
      // Each lambda gets its own key and is created with tracked set to false.
      lambda1Composable = ComposableLambdaKt.composableLambdaInstance(1134850385, false, ComposableSingletons$DebugUserFlagsScreenKt$lambda_1$1.INSTANCE);
      lambda2Composable = ComposableLambdaKt.composableLambdaInstance(1409394051, false, ComposableSingletons$DebugUserFlagsScreenKt$lambda_2$1.INSTANCE);
   }
}
