/*
 * Preview entry that renders changeIbanContent inside BuxTheme with the passed composer. Its own
 * Int argument is ignored.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal object PaymentMethodChangeIbanScreenPreviewLambda : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    BuxTheme(true, changeIbanContent, p1, 54, 0)
  }
}
