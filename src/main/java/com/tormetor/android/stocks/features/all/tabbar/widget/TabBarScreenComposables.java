package com.tormetor.android.stocks.features.all.tabbar.widget;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Three static fields built once at class initialization, each pairing a distinct integer key with
 * its lambda singleton.
 */
public abstract class TabBarScreenComposables {
   public static final androidx.compose.runtime.internal.a tabBarScreenLambda1 = g8_2.d(1863475025,
         ComposableSingletons$TabBarScreenKt$lambda_1$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a tabBarScreenLambda2 = g8_2.d(305923665,
         ComposableSingletons$TabBarScreenKt$lambda_2$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a tabBarScreenLambda3 = g8_2.d(188672830,
         ComposableSingletons$TabBarScreenKt$lambda_3$1.INSTANCE, false);
}
