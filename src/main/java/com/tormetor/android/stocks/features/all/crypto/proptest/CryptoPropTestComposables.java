package com.tormetor.android.stocks.features.all.crypto.proptest;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

public abstract class CryptoPropTestComposables {
   public static final androidx.compose.runtime.internal.a lambda1Composable;

   static {
      // Built once when the class loads and then shared by every caller of lambda1Composable.
      lambda1Composable = g8_2.d(1390717983, ComposableSingletons$CryptoAgreementsScreenKt$lambda_1$1.INSTANCE, false);
   }
}
