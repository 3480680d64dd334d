/*
 * Keeps two composable lambdas for the new-feature notification as static fields. They are created
 * once at class load from fixed keys and singleton bodies, and every caller shares them.
 */
package com.tormetor.android.stocks.features.all.tooltip;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NewFeatureNotificationComposables {
   public static final androidx.compose.runtime.internal.a newFeatureLambda1 = ComposableLambdaKt.composableLambdaInstance(-1734560256,
         false, ComposableSingletons$NewFeatureNotificationKt$lambda_1$1.INSTANCE);
   public static final androidx.compose.runtime.internal.a newFeatureLambda2 = ComposableLambdaKt.composableLambdaInstance(-1704104113,
         false, ComposableSingletons$NewFeatureNotificationKt$lambda_2$1.INSTANCE);
}
