/*
 * Holds one composable lambda for the account action, built once when the class loads and shared
 * by every caller.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountActionComposables {
   public static final androidx.compose.runtime.internal.a accountActionComposable = ComposableLambdaKt.composableLambdaInstance(-1205442837,
         false, ComposableSingletons$AccountActionKt$lambda_1$1.INSTANCE);
}
