/*
 * Keeps five composable lambdas for the nav bar as static fields. Each one is created once at
 * class initialization from a fixed key and a singleton body, so every use reads the same instance
 * instead of building a new lambda.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NavBarComposables {
   /**
    * Every field here passes its own key and false for tracking, and uses the shared INSTANCE of
    * its matching singleton class as the body.
    */
   public static final androidx.compose.runtime.internal.a navBarLambda1 = ComposableLambdaKt.composableLambdaInstance(302311887,
         false, ComposableSingletons$NavBarKt$lambda_1$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a navBarLambda2 = ComposableLambdaKt.composableLambdaInstance(891293133,
         false, ComposableSingletons$NavBarKt$lambda_2$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a navBarLambda3 = ComposableLambdaKt.composableLambdaInstance(455054751,
         false, ComposableSingletons$NavBarKt$lambda_3$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a navBarLambda4 = ComposableLambdaKt.composableLambdaInstance(-2060048277,
         false, ComposableSingletons$NavBarKt$lambda_4$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a navBarLambda5 = ComposableLambdaKt.composableLambdaInstance(-1640151233,
         false, ComposableSingletons$NavBarKt$lambda_5$1.INSTANCE);
}
