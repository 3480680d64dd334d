/*
 * Keeps a single composable lambda, created through the Compose runtime with tracking off, in a
 * static final field shared by all users.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PromotionalItemComposables {
   public static final androidx.compose.runtime.internal.a composable = ComposableLambdaKt.composableLambdaInstance(-675561957,
         false, ComposableSingletons$PromotionalItemKt$lambda_1$1.INSTANCE);
}
