/*
 * Preview entry that renders bankAccountContent inside BuxTheme with the passed composer. Its own
 * Int argument is ignored.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal object PaymentMethodBankAccountScreenPreviewLambda : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    BuxTheme(true, bankAccountContent, p1, 54, 0)
  }
}
