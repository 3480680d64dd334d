package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Built once at class load, so every use shares this single composable instance.
 */
public abstract class PromotionalItemComposables {
   public static final androidx.compose.runtime.internal.a composable = g8_2.d(-675561957,
         ComposableSingletons$PromotionalItemKt$lambda_1$1.INSTANCE, false);
}
