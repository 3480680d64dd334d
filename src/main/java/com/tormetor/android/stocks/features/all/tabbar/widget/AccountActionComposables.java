package com.tormetor.android.stocks.features.all.tabbar.widget;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Abstract holder of one static field, built once when the class initializes and then shared.
 */
public abstract class AccountActionComposables {
   public static final androidx.compose.runtime.internal.a accountActionComposable = g8_2.d(-1205442837,
         ComposableSingletons$AccountActionKt$lambda_1$1.INSTANCE, false);
}
