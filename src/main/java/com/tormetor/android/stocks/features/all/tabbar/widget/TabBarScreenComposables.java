/*
 * Keeps three composable lambdas for the tab bar screen as static fields. Each is built once at
 * class load from a fixed key, with tracking off and the matching singleton body, so all callers
 * share them.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TabBarScreenComposables {
   public static final androidx.compose.runtime.internal.a tabBarScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(1863475025,
         false, ComposableSingletons$TabBarScreenKt$lambda_1$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a tabBarScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(305923665,
         false, ComposableSingletons$TabBarScreenKt$lambda_2$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a tabBarScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(188672830,
         false, ComposableSingletons$TabBarScreenKt$lambda_3$1.INSTANCE);
}
