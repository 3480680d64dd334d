package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * The static field is built once when the class loads and is then shared by every caller.
 */
public abstract class DepositLandingComposables {
   public static final androidx.compose.runtime.internal.a composable = g8_2.d(369839864,
         ComposableSingletons$DepositLandingScreenKt$lambda_1$1.INSTANCE, false);
}
