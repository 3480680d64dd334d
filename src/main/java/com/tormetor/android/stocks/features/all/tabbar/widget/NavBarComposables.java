package com.tormetor.android.stocks.features.all.tabbar.widget;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Abstract holder of five static fields, each built once during class initialization and read by
 * every caller afterwards.
 */
public abstract class NavBarComposables {
   /**
    * Every field pairs its own distinct integer key with the matching lambda singleton; no two
    * fields share a key.
    */
   public static final androidx.compose.runtime.internal.a navBarLambda1 = g8_2.d(302311887,
         ComposableSingletons$NavBarKt$lambda_1$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a navBarLambda2 = g8_2.d(891293133,
         ComposableSingletons$NavBarKt$lambda_2$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a navBarLambda3 = g8_2.d(455054751,
         ComposableSingletons$NavBarKt$lambda_3$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a navBarLambda4 = g8_2.d(-2060048277,
         ComposableSingletons$NavBarKt$lambda_4$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a navBarLambda5 = g8_2.d(-1640151233,
         ComposableSingletons$NavBarKt$lambda_5$1.INSTANCE, false);
}
