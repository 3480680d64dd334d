/*
 * Holds one shared composable lambda that shows the crypto disclaimer, with its long text and
 * tagged label taken from string resources.
 */
package com.tormetor.android.stocks.features.all.widget.compose

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.crypto.CryptoDisclaimer

object CryptoDisclaimerComposables {
  val cryptoDisclaimerLambda: @Composable () -> Unit =
    {
      CryptoDisclaimer(
        disclaimerTextResId = R.string.crypto_compliance_disclaimer_long,
        labelResId = R.string.crypto_compliance_disclaimer_tagged
      )
    }
}
