package com.tormetor.android.stocks.features.all.tooltip;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Two shared static fields, each built once with its own integer key and lambda singleton.
 */
public abstract class NewFeatureNotificationComposables {
   public static final androidx.compose.runtime.internal.a newFeatureLambda1 = g8_2.d(-1734560256,
         ComposableSingletons$NewFeatureNotificationKt$lambda_1$1.INSTANCE, false);
   public static final androidx.compose.runtime.internal.a newFeatureLambda2 = g8_2.d(-1704104113,
         ComposableSingletons$NewFeatureNotificationKt$lambda_2$1.INSTANCE, false);
}
