/*
 * Holds one Compose lambda, built once in the static initializer from a crypto agreements screen
 * singleton.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CryptoPropTestComposables {
   public static final androidx.compose.runtime.internal.a lambda1Composable;

   static {
      lambda1Composable = ComposableLambdaKt.composableLambdaInstance(1390717983, false, ComposableSingletons$CryptoAgreementsScreenKt$lambda_1$1.INSTANCE);
   }
}
